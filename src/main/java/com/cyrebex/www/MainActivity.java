/*
 * Builds parameter maps for a series of server calls and hands each one to TaskDispatcher inside a
 * RequestOptions, together with an int tag and this activity as the EventListener. Each map names
 * its target through the m, c and a keys. The App calls are signed by passing the entries already
 * put to Md5Utils.signParams and storing the result under token. The payapi calls instead fill a
 * second map with selected fields and store a SignUtils result under sign. onCreate sets the
 * layout and starts confirmBillPay. onEvent acts only on tag 2, the login reply, where it stores
 * the user id and then starts startBillBind.
 */
package com.cyrebex.www;

import android.os.Bundle;

import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.activity.BaseActivity;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements EventListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Only confirmBillPay is started here; the other builders run only when called, and
		// startBillBind is reached from the login reply in onEvent.
		confirmBillPay();
	}
	
	@Override
	public void initViews()
	{
		
	}
	
	@Override
	public void initData()
	{
		
	}
	
	private void requestIndexList()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "index");
		map.put("a", "getList");
		// signParams receives the map holding only m, c and a, so a key put after this line would
		// be sent without being part of the token. The cast holds because the map was created as a
		// HashMap.
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(8, map, this));
	}
	private void requestProductList()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "product");
		map.put("a", "productList");
		// pro_type and p are put before token, so they are included in what signParams receives.
		map.put("pro_type", "0");
		map.put("p", "1");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(9, map, this));
	}
	
	private void requestProductDetail()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "product");
		map.put("a", "productDetail");
		map.put("pro_id", "25");
		map.put("uid", "1");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(16, map, this));
	}
	
	private void requestAssignmentProduct()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "product");
		map.put("a", "assignmentProduct");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		// With no further parameters, the token is computed from the m, c and a entries alone.
		TaskDispatcher.submit(new RequestOptions(17, map, this));
	}
	
	private void requestPacketList()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "User");
		map.put("a", "getPacketList");
		map.put("uid", "19736");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(18, map, this));
	}
	
	private void requestPutPacket()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "User");
		map.put("a", "putPacket");
		map.put("uid", "19736");
		map.put("code", "GM8FZVCSM5DU6RGWG1");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(19, map, this));
	}
	
	private void requestOrderList()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "User");
		map.put("a", "getOrderList");
		map.put("uid", "19736");
		map.put("p", "1");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(20, map, this));
	}
	
	private void requestTypeOrder()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "User");
		map.put("a", "getTypeOrder");
		map.put("uid", "19736");
		map.put("p", "1");
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		TaskDispatcher.submit(new RequestOptions(21, map, this));
	}
	private void startBillBind()
	{
		CyrebexApplication app = (CyrebexApplication)getApplication();
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "home");
		map.put("c", "payapi");
		map.put("a", "billbindstart");
		map.put("appid", "app");
		// userId is read from the application object, so it depends on the id set in onEvent after
		// login, and the same value is read again for signMap.
		map.put("userId", app.getUid());
		map.put("idNo", "000000000000000000");
		map.put("idName", "张三");
		map.put("cardNo", "6200000000000000");
		map.put("bankId", "CMBC");
		map.put("bankAdderss", "上地支行");
		map.put("phone", "13800000000");
		// Only appid, userId, idNo and cardNo go into the signed map, so idName, bankId,
		// bankAdderss and phone travel outside sign. The signed values are repeated literally, so
		// changing one in map without changing it here makes the two disagree.
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("appid", "app");
		signMap.put("userId", app.getUid());
		signMap.put("idNo", "000000000000000000");
		signMap.put("cardNo", "6200000000000000");
		map.put("sign", SignUtils.signBindCard(signMap));
		TaskDispatcher.submit(new RequestOptions (25, map, MainActivity.this));
	}
	
	private void confirmBillBind()
	{
		CyrebexApplication app = (CyrebexApplication)getApplication();
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "home");
		map.put("c", "payapi");
		map.put("a", "billbindconfirm");
		map.put("appid", "app");
		map.put("userId", app.getUid());
		map.put("idNo", "000000000000000000");
		map.put("idName", "张三"); 
		map.put("cardNo", "6200000000000000");
		map.put("bankId", "CMBC");
		map.put("bankAdderss", "上地支行");
		map.put("phone", "13800000000"); 
		map.put("storablePan", "6200000000");
		// token here is a plain field sent with the request and repeated in signMap, not an
		// Md5Utils result.
		map.put("token", "1040668");
		map.put("orderId", "146420150505152808");
		map.put("entryTime", "20150505152808");
		map.put("validCode", "492073");
		// buildValidCodeSign sees appid, userId, token and validCode, so orderId, entryTime and
		// storablePan are sent outside the signature.
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("appid", "app");
		signMap.put("userId", app.getUid());
		signMap.put("token", "1040668"); 
		signMap.put("validCode", "492073"); 
		map.put("sign", SignUtils.buildValidCodeSign(signMap));
		TaskDispatcher.submit(new RequestOptions (37, map, MainActivity.this));
	}
	private void startBillPay()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "home");
		map.put("c", "payapi");
		map.put("a", "billpaystart");
		map.put("appid", "app");
		map.put("userId", "19825");
		map.put("orderId", "117320150505000011");
		// signOrder sees appid, userId and orderId, which are exactly the fields besides the m, c
		// and a keys.
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("appid", "app");
		signMap.put("userId", "19825");
		signMap.put("orderId", "117320150505000011");
		map.put("sign", SignUtils.signOrder(signMap));
		TaskDispatcher.submit(new RequestOptions (38, map, MainActivity.this));
	}
	
	private void confirmBillPay()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "home");
		map.put("c", "payapi");
		map.put("a", "billpayconfirm");
		map.put("appid", "app");
		map.put("userId", "19825");
		map.put("orderId", "117320150505000011");
		map.put("storablePan", "6200000001");
		map.put("token", "1040770");
		map.put("validCode", "742665");
		map.put("entryTime", "20150505172136");
		// signOrderVerify sees appid, userId, orderId, token and validCode, so storablePan and
		// entryTime are sent outside the signature.
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("appid", "app");
		signMap.put("userId", "19825");
		signMap.put("orderId", "117320150505000011");
		signMap.put("token", "1040770");
		signMap.put("validCode", "742665");
		map.put("sign", SignUtils.signOrderVerify(signMap));
		TaskDispatcher.submit(new RequestOptions (38, map, MainActivity.this));
	}
	
	public void onChange()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "index");
		map.put("a", "register");
		map.put("mobile", "13800000001");
		map.put("username", "测试用户01");
		map.put("password", "YOUR_PASSWORD");
		// No token entry is added before this request is submitted under tag 3.
		map.put("code", "454379");		TaskDispatcher.submit(new RequestOptions(3, map, this));
	}
	
	/**
	 * 测试登录
	 */
	public void login()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "Index");
		map.put("a", "login");
		map.put("username", "testuser02");
		map.put("password", "YOUR_PASSWORD"); 
		// The token is computed from m, c, a, username and password, the entries put before it.
		map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
		// Tag 2 is the value onEvent switches on to handle this reply.
		TaskDispatcher.submit(new RequestOptions(2, map, this));
	}
	
	@Override
	public void onEvent(int eventTag, Object... eventData)
	{
		// Only tag 2 has a case, so any other tag, such as 3 from onChange or 38 from the bill
		// payment calls, leaves the switch without action.
		switch (eventTag) 
		{
			case 2:
				// eventData[0] must be a map from String to Object. When checkResult rejects it,
				// the early return skips storing the user id and starting the bind.
				Map<String, Object> resultmap = (Map<String, Object>) eventData[0];
				if(!checkResult(resultmap))
				{
					return;
				}
				// The parsed reply is read from the bean key, and the casts require its data to be
				// a LoginBean.
				ResultBean bean = (ResultBean) resultmap.get("bean");
				LoginBean loginBean = (LoginBean)bean.getData();
				
				CyrebexApplication app = (CyrebexApplication)getApplication();
				
				// The id is stored before startBillBind runs, because that method fills userId
				// from app.getUid().
				app.setUserId(loginBean.getUserid());
				System.out.println("Uid:::::::::::::::::"+loginBean.getUserid());
				
				startBillBind();
				
				break;
		}
	}
	@Override
	public void onClose()
	{
		
	}
}
