/*
 * Holds one trading account's member id, member name and firm account in final fields fixed at
 * construction, and prints all three under their field names in toString.
 */
package ru.mivorix.core;

public class Account {

	private final String fMemberId;
	private final String fFirmAccount;
	private final String fMemberName;
	
	/**
	 * Arguments come in the order id, name, firm account, which differs from the field order.
	 */
	public Account(
		String memberId,		
		String memberName,		
		String firmAccount) {	
		
		fMemberId = memberId;
		fFirmAccount = firmAccount;		
		fMemberName = memberName;
	}

	public String getMemberId() {
		return fMemberId;
	}
	
	public String getFirmAccount() {
		return fFirmAccount;
	}
	
	public String getMemberName() {
		return fMemberName;
	}
	
	@Override
	public String toString() {
		return "Account{" +
			"fMemberId='" + fMemberId + '\'' +
			", fFirmAccount='" + fFirmAccount + '\'' +
			", fMemberName='" + fMemberName + '\'' +
			'}';
	}
}
