/*
 * Shows one prompt dialog at a time through a single shared instance. Button presses are reported
 * to a registered ChoiceButton, and, when a page ID is set and collection is switched on, a
 * behaviour event goes to ZaltadorCollect. The isShow flag blocks a second dialog until a button,
 * a key press or dismissal clears it. The longer showBaseDialog overloads set pageID and
 * isCancelable before the five-argument version builds a BaseDialog, and clearConfig resets them
 * when that dialog is dismissed. showTipsDialog does the same with a TipsDialog, but without
 * collection or a config reset.
 */
package com.obbedex.ft_tipsdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.zaltador.collect.ZaltadorCollect;
import com.jalvivel.foundation.collection.FoundationCollection;

import gf.roundtable.util.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹出提示框
 */
public class TipsDialogUtil {
  //使用统计参数
    private String pageID;
    /**
     * True while a dialog from this class is on screen; each show method does nothing while it is
     * set.
     */
    private boolean isShow = false;
    private boolean isCancelable = false;
    /**
     * Reused for each event: cleared and refilled before every upload.
     */
    private Map<String, String> uiBehaviourParams = new HashMap<String, String>();

    private static TipsDialogUtil tipsDialogUtil;
  
    private TipsDialogUtil(){
    }
    
    //单例模式
    public static TipsDialogUtil getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (tipsDialogUtil == null) {
            synchronized (TipsDialogUtil.class) {
                if (tipsDialogUtil == null) {
                	tipsDialogUtil = new TipsDialogUtil();
                }
            }
        }
        return tipsDialogUtil;
    }
    
    /**
     * One listener shared by all dialogs shown through this instance. It stays until replaced, and
     * while it is null a button press only dismisses the dialog.
     */
    ChoiceButton mChoiceButton = null;
    public void setChoiceButton(ChoiceButton choiceButton) {
    	this.mChoiceButton = choiceButton;
	}
    
    public static interface ChoiceButton {
    	public void postiveChoice();
    	public void negativeChoice();
    }
    
    public static final int MOBILE_FIND_SUCCESS = 1;
    public static final int EMAIL_FIND_SUCCESS = 2;
    public static final int MOBILEANDEMAIL_FIND_FAILED = 3;

	@Deprecated
    public void showTipsDialog(final Context context, String title,String message, String rightBtnStr, String leftBtnStr) {
		// TipsDialog is not cancelable, so here isShow is cleared only by one of the two button
		// listeners.
		if(!isShow) {
			isShow = true;
			final TipsDialog dialog = new TipsDialog(context);
			dialog.setTitle(title);
			dialog.setMessageCenter(message);
			dialog.setNegativeButton(rightBtnStr, new View.OnClickListener() {
				public void onClick(View view) {
					dialog.dismiss();
					isShow = false;
					if(mChoiceButton != null) {
						mChoiceButton.negativeChoice();
					}
				}
			});
			// An empty leftBtnStr leaves out the positive button; a null one throws
			// NullPointerException here.
			if(!leftBtnStr.equals("")) {
				dialog.setPositiveButton(leftBtnStr, new View.OnClickListener(){
					public void onClick(View view) {
						dialog.dismiss();
						isShow = false;
						if(mChoiceButton != null) {
							mChoiceButton.postiveChoice();
						}
					}
				});
			}
			dialog.show();
		}
    }

	public boolean isShow() {
		return isShow;
	}
	
    public void showBaseDialog(final Context context, String title,String message, String rightBtnStr, String leftBtnStr) {
    	if(!isShow) {
			isShow = true;
			//sdk行为收集
			openSdkBehaviourCollect(context, "");

			BaseDialog.Builder builder = new BaseDialog.Builder(context);
			// With no left label only the negative button is built, and its press is reported as
			// LEFT. With both buttons, the negative press is reported as RIGHT and the positive
			// press as LEFT.
			if(leftBtnStr.equals("")) {
				BaseDialog dialog = builder.setTitle(title).setMessage(message).setNegativeButton(rightBtnStr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						isShow = false;
						//sdk行为收集
						openSdkBehaviourCollect(context, "LEFT");

						if (mChoiceButton != null) {
							mChoiceButton.negativeChoice();
						}
					}
				}).create();
				dialog.setCancelable(isCancelable);
				// When cancelable, any key event dismisses the dialog; returning false lets the
				// event keep its normal handling.
				if(isCancelable) {
					//任意按键关闭对话框
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							dialog.dismiss();
							isShow = false;
							return false;
						}
					});
				}
				// Dismissal by any route resets pageID and isCancelable, so both apply to one
				// dialog only.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						clearConfig();
					}
				});
				dialog.show();
			}else {
				BaseDialog dialog = builder.setTitle(title).setMessage(message).setNegativeButton(rightBtnStr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						isShow = false;
						//sdk行为收集
						openSdkBehaviourCollect(context, "RIGHT");

						if (mChoiceButton != null) {
							mChoiceButton.negativeChoice();
						}
					}
				}).setPositiveButton(leftBtnStr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						isShow = false;
						//sdk行为收集
						openSdkBehaviourCollect(context, "LEFT");

						if (mChoiceButton != null) {
							mChoiceButton.postiveChoice();
						}
					}
				}).create();
				dialog.setCancelable(isCancelable);
				if(isCancelable) {
					//任意按键关闭对话框
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							dialog.dismiss();
							isShow = false;
							return false;
						}
					});
				}
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						clearConfig();
					}
				});
				dialog.show();
			}
		}
    }

    private void clearConfig() {
		pageID = "";
		isShow = false;
		isCancelable = false;
	}

	public void showBaseDialog(final Context context, String title,String message, String rightBtnStr, String leftBtnStr,String pageID) {
		// Stored before delegating so that the opening and button events carry this page ID.
		this.pageID = pageID;
		showBaseDialog(context, title, message, rightBtnStr, leftBtnStr);
	}

	public void showBaseDialog(final Context context, String title,String message, String rightBtnStr, String leftBtnStr,String pageID, boolean isCancelable) {
		this.pageID = pageID;
		// Set before delegating, because the shared overload reads it when it builds the dialog.
		this.isCancelable = isCancelable;
		showBaseDialog(context, title, message, rightBtnStr, leftBtnStr);
	}

	public void openSdkBehaviourCollect(Context context, String eventBlock){
		// A null or empty pageID means no event is sent.
		if(TextUtils.isEmpty(pageID)){
			return;
		}
		// An exception from the collection calls is printed and not rethrown, so it does not reach
		// the dialog's listeners.
		try {
			if(FoundationCollection.getInstance().getIsOpenViewClickCollection()) {
				uiBehaviourParams.clear();
				// Event keys: et is fixed to sdk01, ep carries the page ID, and eb carries the
				// event block (empty for the opening, LEFT or RIGHT for a button).
				uiBehaviourParams.put("et", "sdk01");
				uiBehaviourParams.put("ep", pageID);
				uiBehaviourParams.put("eb", eventBlock);
				ZaltadorCollect.getInstance().collectGameBehaviour(context, uiBehaviourParams);//上传数据
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
