package com.cyrebex.www.iconfig;

public class PayType {
	/**线下*/
	public final static int OFFLINE  = 1;
	/**网银在线*/
	public final static int ONLINE   = 2;
	/**快钱*/
	public final static int KUAIQIAN = 3;
	/**支付宝*/
	public final static int ALIPAY   = 4;
	/**账户余额*/
	public final static int BALANCE	 = 5; 
	
	
	/**
	 * 1:线下 2:网银在线 3:快钱 4支付宝 5:账户余额
	 * @param pay_type
	 * @return
	 */
	public static String getPayTypeString(int pay_type) {
		String result="";
		switch (pay_type) {
		case 1:
			result="线下";
			break;
		case 2:
			result="网银在线";
			break;
		case 3:
			result="快钱";
			break;
		case 4:
			result="支付宝";
			break;
		case 5:
			result="账户余额";
			break;
		default:
			break;
		}
		return result;
	}
}
