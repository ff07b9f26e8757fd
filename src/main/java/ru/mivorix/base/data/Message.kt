package ru.mivorix.base.data

data class Message(
    val id:Int,
    val date: String,
    val time: String,
    val text: String,
    val title : String
) {
    /**
     * title is left out of this text, though it is compared in equals.
     */
    override fun toString(): String {
        return "Message(id=$id, date='$date', time='$time', text='$text')"
    }
}
