/*
 * Screen with name and ID number fields and a completion button; tapping the button validates both
 * fields and shows a toast for the first problem. It also holds a registration request builder and
 * a refresh handler that turns a LOGIN task result into a toast.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.RegisterBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.control.ControlService;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.task.ISPIActivity;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**修改密码*/
public class ModifyPasswordActivity extends BaseActivity implements ISPIActivity, View.OnClickListener {
	private Activity mactivity;
	@ViewInject(id = R.id.et_name)
	private EditText et_name;
	@ViewInject(id = R.id.et_identify)
	private EditText et_identify;
	@ViewInject(click = "onClick", id = R.id.btn_complete)
	private Button btn_complete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because view injection looks up its ids in it.
		setContentView(R.layout.activity_modify_pwd);
		initViews();
		mactivity=this;
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("修改密码");
		topBar.setLeftImageIsShow(true);
	}

	public void onProgressDialogCancel() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void init() {
	}


	/**
	 * 注册
	 */
	private void requestRegister(){
		Map<String, String> Params = new HashMap<String, String>();
		// The token is computed from the map before it is added, so the signature covers only the
		// other six entries; the cast holds because Params was created as a HashMap.
		Params.put(IConstant.M, "App");
		Params.put(IConstant.C, "Index");
		Params.put(IConstant.A, "register");
		Params.put("Tjm", "demo_referrer");
		Params.put("username", "demo_user");
		Params.put("password", "PASSWORD_PLACEHOLDER");
		Params.put(IConstant.Token,
				Md5Utils.signParams((HashMap<String, String>) Params));
		Task task = new Task(Task.REGISTER, Params, this);
		ControlService.newTask(task);
	}


	@Override
	public void refresh(int taskID, Object... objects) {
		switch (taskID) {
			case Task.LOGIN:
				// objects[0] is expected to be a map carrying an Integer under status and a
				// ResultData under bean.
				Map<String, Object> obj = (Map<String, Object>) objects[0];
				int status = (Integer) obj.get(IConstant.status);
				// Only status 200 reads the bean; any other status shows a failure toast without
				// touching it.
				if (status == 200) {
					ResultData<RegisterBean> rd = (ResultData<RegisterBean>) obj
							.get(IConstant.bean);
					RegisterBean data = rd.getData();
					showToast(rd.getMsg());
				} else {
					showToast("注册失败");
				}
				break;
		}
	}

	/**验证数据*/
	private boolean checkData(){
		// Stays false unless every check passes; for the input A the name is non-empty but shorter
		// than 2, so the second toast shows and false is returned.
		boolean flag=false;
		String username=et_name.getText().toString().trim();
		if(StringUtils.isEmpty(username)){
			showToast("请输入姓名");
		}else if(username.length()<2){
			showToast("请输入真实的姓名");
		}else{
			String identify=et_identify.getText().toString().trim();
			if(StringUtils.isEmpty(identify)){
				showToast("请输入身份证号");
			}else if(!NetworkUtils.isIdCard(identify)){
				showToast("请输入正确的身份证号");
			}else{
				flag=true;
			}
		}
		return flag;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_complete:
			checkData();
			Intent intent=new Intent(this,ModifyPasswordActivity.class);
			break;

		default:
			break;
		}

	}

}
