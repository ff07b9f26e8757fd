package ru.mivorix.base.data.core

// Orders
data class Order(val key: String,
                 val board: String = "",
                 val code: String = "",
                 val account: String = "",
                 val memberId: String = "",
                 val isBuy: Boolean = true,
                 val isMarket: Boolean,
                 val attribute: Int,
                 val price: Double,
                 val quantity: Long,
                 val brokerRef: String = "",
                 val orderNo: Long,
                 val isStop: Boolean = false,
                 val stopDate: String,
                 val stopPrice: Double,
                 val stopCondition: Int,
                 var lot: Int)
