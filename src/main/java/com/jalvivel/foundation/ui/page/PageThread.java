/*
 * Holds a page and a sign set by attach, and start hands that sign to the page's onResult.
 */
package com.jalvivel.foundation.ui.page;

/**
 * 页数线程
 */
public class PageThread implements Runnable{
	
	private BaseActivityPage mPage = null;
	private int mSign = -1;
	
	public void attach(BaseActivityPage p, int sign){
		this.mPage = p;
		this.mSign = sign;
	}
	
	/***
	 * Description:开始
	 */
	public void start(){
		// Before attach, mPage is null and start does nothing.
		if(null != mPage){
			mPage.onResult(mSign);
		}
	}
	
	/***
	 * Description:销毁
	 */
	public void destroy(){
		
	}

	@Override
	public void run() {
		
	}

}
