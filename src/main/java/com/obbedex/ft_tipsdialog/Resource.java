/*
 * Collects resource names as string constants, grouped into nested classes by resource kind in the
 * shape of an Android R class, but holding names instead of integer IDs. Each constant's value
 * equals its field name, so a caller can resolve the real ID at run time by name. TipsDialog
 * passes the same layout and view names, as literals, to ReflectUtil. Six of the kinds, such as
 * anim and color, declare no names.
 */
package com.obbedex.ft_tipsdialog;

public final class Resource 
{
	  public static final class anim 
	  {
		 
	  }

	  public static final class array 
	  {
		 
	  }

	  public static final class color 
	  {
		 
	  }
	  
	  /**
	   * Layout names; ft_tipsdialog_tips_dialog is the one TipsDialog sets as its content view.
	   */
	  public static final class layout 
	  {
	    public static final String ft_tipsdialog_base_dialog = "ft_tipsdialog_base_dialog";
	    public static final String ft_tipsdialog_tips_dialog = "ft_tipsdialog_tips_dialog";
	  }
	  
	  public static final class dimen 
	  {
		
	  }

	  public static final class drawable 
	  {
		 
	  }

	  public static final class style 
	  {
		  public static final String ft_tipsdialog_basestyle_Dialog="ft_tipsdialog_basestyle_Dialog";
	  }

	  /**
	   * Names of views inside the dialog layout. TipsDialog looks up the title, message, both
	   * buttons and the divider by these same strings in InitUI, so a view renamed in the layout
	   * must be renamed here and in those literals.
	   */
	  public static final class id
	  {
	    public static final String ft_tipsdialog_no_back_title = "ft_tipsdialog_no_back_title";
	    public static final String ft_tipsdialog_no_back_content = "ft_tipsdialog_no_back_content";
	    public static final String ft_tipsdialog_no_back_message = "ft_tipsdialog_no_back_message";
	    public static final String ft_tipsdialog_no_back_negativeButton = "ft_tipsdialog_no_back_negativeButton";
	    public static final String ft_tipsdialog_no_back_positiveButton = "ft_tipsdialog_no_back_positiveButton";
	    /**
	     * The divider between the two buttons, which TipsDialog.setPositiveButton makes visible.
	     */
	    public static final String ft_tipsdialog_divide_ngandpt = "ft_tipsdialog_divide_ngandpt";
	  }

	  /**
	   * String resource names; the value of each is its own field name, ready for a name-based
	   * lookup that returns the text.
	   */
	  public static final class string 
	  {
		 public static final String bjmgf_sdk_normal_try_force = "bjmgf_sdk_normal_try_force";
		 public static final String bjmgf_sdk_normal_try_not_force = "bjmgf_sdk_normal_try_not_force";
		 public static final String bjmgf_sdk_normal_auth_force = "bjmgf_sdk_normal_auth_force";
		 public static final String bjmgf_sdk_normal_auth_not_force = "bjmgf_sdk_normal_auth_not_force";
		 public static final String bjmgf_sdk_floatWindow_accountManager_changeAccountdStr = "bjmgf_sdk_floatWindow_accountManager_changeAccountdStr";
		 public static final String bjmgf_sdk_cnt_error_invalid_idnumber = "bjmgf_sdk_cnt_error_invalid_idnumber";
		 public static final String bjmgf_sdk_cnt_error_not_match_idnumber = "bjmgf_sdk_cnt_error_not_match_idnumber";
		 public static final String bjmgf_sdk_charge_tourist_warn1 = "bjmgf_sdk_charge_tourist_warn1";
		 public static final String bjmgf_sdk_charge_tourist_warn2 = "bjmgf_sdk_charge_tourist_warn2";
		 public static final String bjmgf_sdk_charge_nct_warn1 = "bjmgf_sdk_charge_nct_warn1";
		 public static final String bjmgf_sdk_charge_nct_warn2 = "bjmgf_sdk_charge_nct_warn2";
		 public static final String bjmgf_sdk_pay_warn_go_on = "bjmgf_sdk_pay_warn_go_on";
		 public static final String bjmgf_sdk_dock_dialog_btn_ok_str = "bjmgf_sdk_dock_dialog_btn_ok_str";
		 public static final String bjmgf_sdk_dock_dialog_btn_cancel_str = "bjmgf_sdk_dock_dialog_btn_cancel_str";
		 public static final String bjmgf_sdk_warn_title = "bjmgf_sdk_warn_title";
		 public static final String bjmgf_sdk_warn_ok_try = "bjmgf_sdk_warn_ok_try";
		 public static final String bjmgf_sdk_warn_ok_authent = "bjmgf_sdk_warn_ok_authent";
	  }

	  public static final class styleable 
	  {
	  }
	}
