/*
 * Sends form-encoded GET or POST requests through the afinal FinalHttp client and relays its
 * callbacks to a single OnHttpTaskListener, tagging results and failures with the caller's
 * taskflag. Each call builds a fresh FinalHttp, copies the string map into AjaxParams, starts the
 * request and returns the client. The listener is read when each callback fires, so it should be
 * set before the request starts, and it applies to every request made through this instance.
 */
package com.cyrebex.www.tools.netengine;

import com.cyrebex.www.task.OnHttpTaskListener;

import java.util.Iterator;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**网络连接引擎*/
public class NetEngine {
	private FinalHttp finalHttp;// Http连接对象
	private OnHttpTaskListener onHttpTaskListener;
	private static NetEngine netEngine;
	private int defaultTimeout=10*1000;
	private int defaultRetry=3;
	/**
	 * 每次返回新的实例
	 * @return
	 */
	public static NetEngine getNetEngine() {
		// A new engine per call gives each caller its own listener, so separate requests do not
		// overwrite one another's callbacks.
		return new NetEngine();
	}
	public OnHttpTaskListener getOnHttpTaskListener() {
		return onHttpTaskListener;
	}

	public void setOnHttpTaskListener(OnHttpTaskListener onHttpTaskListener) {
		this.onHttpTaskListener = onHttpTaskListener;
	}
	/**
	 * 使用FinalHttp默认的超时和重试次数
	 * @param params
	 * @param taskflag
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public FinalHttp get(Map<String, String> params,final Object taskflag,String url)
			throws Exception {
		// Passing -1 for both leaves FinalHttp's own timeout and retry defaults untouched.
		return get( params, taskflag, url, -1, -1);
	}
	/**
	 * @param params
	 * @param taskflag
	 * @param url
	 * @param timeout -1 使用FinalHttp默认值
	 * @param retry -1 使用FinalHttp默认值
	 * @return
	 * @throws Exception
	 */
	public FinalHttp get(Map<String, String> params,final Object taskflag,String url,
			int timeout,int retry)
			throws Exception {
		// finalHttp is replaced on every request, so the field only refers to the most recent
		// client.
		finalHttp = new FinalHttp();
		if(timeout!=-1){
			finalHttp.configTimeout(timeout);
		}
		if(retry!=-1){
			finalHttp.configRequestExecutionRetryCount(retry);
		}
		AjaxParams ajaxParams=new AjaxParams();
		// Keys and values are cast to String; a null map throws NullPointerException here, before
		// any request is sent.
		for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();) {  
			Map.Entry entry = (Map.Entry) iterator.next();  
			Object key = entry.getKey();  
			Object val = entry.getValue();  
			ajaxParams.put((String)key, (String)val);
		}
		finalHttp.get(url, ajaxParams, new AjaxCallBack<Object>() {
			@Override
			public void onLoading(long count, long current) {
				if (onHttpTaskListener != null)
					getOnHttpTaskListener().onLoading(count, current);

			}
			@Override
			public void onSuccess(Object json) {
				// Library success is forwarded to onResult with taskflag as the tag, which lets
				// one listener tell tasks apart.
				if (onHttpTaskListener != null)
					getOnHttpTaskListener().onResult(json, taskflag);

			}
			@Override
			public void onFailure(Throwable t, int errorNo,String strMsg) {
				// errorNo is dropped; only the throwable and the message reach the listener.
				if (onHttpTaskListener != null)
					getOnHttpTaskListener().onFailure(t, strMsg, taskflag);
			}
			@Override
			public void onStart() {
				if (onHttpTaskListener != null)
					getOnHttpTaskListener().onstart();
			}

		});
		return finalHttp;
	}
	/**
	 * 默认超时10s，重试3次
	 * @param params
	 * @param taskflag
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public FinalHttp post(Map<String, String> params,final Object taskflag,
			String url)
			throws Exception {
		return post( params, taskflag,url, -1, -1);
	}
	/**
	 * @param params
	 * @param taskflag
	 * @param url
	 * @param timeout -1 默认10s
	 * @param retry -1默认3次
	 * @return
	 * @throws Exception
	 */
	public FinalHttp post(Map<String, String> params,final Object taskflag,
			String url,
			int timeout,int retry)
			throws Exception {
		finalHttp = new FinalHttp();
		AjaxParams ajaxParams=new AjaxParams();
		// Unlike get, -1 here means the engine's own defaults: post(params, flag, url) uses a
		// 10000 ms timeout and 3 retries, while post(..., 5000, -1) uses 5000 ms and 3 retries.
		finalHttp.configTimeout(timeout==-1?defaultTimeout:timeout);
		finalHttp.configRequestExecutionRetryCount(retry==-1?defaultRetry:retry);
		for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();) {  
			Map.Entry entry = (Map.Entry) iterator.next();  
			Object key = entry.getKey();  
			Object val = entry.getValue();  
			ajaxParams.put((String)key, (String)val);
		}
		finalHttp.post(url, ajaxParams,   
			    new AjaxCallBack<Object>() {   
			        @Override  
			        public void onLoading(long count, long current) {
						if (onHttpTaskListener != null)
							getOnHttpTaskListener().onLoading(count, current);
			        }   
			           
			        @Override  
			        public void onSuccess(Object json) { 
			        	if(onHttpTaskListener!=null)
			        		getOnHttpTaskListener().onResult(json, taskflag);
			        }   
			           
			        @Override  
			        public void onFailure(Throwable t, int errorNo,String strMsg) {
			        	if(onHttpTaskListener!=null)
			        		getOnHttpTaskListener().onFailure(t, strMsg,taskflag); 
			        }   
			        @Override
			        public void onStart() {
			        	if(onHttpTaskListener!=null)
			        		getOnHttpTaskListener().onstart(); 
			        }
			    });
		return finalHttp;
	}
}
