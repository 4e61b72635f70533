/*
 * Validates account names, passwords, confirmation passwords, email addresses and verification
 * codes for login, registration and password-change forms. Each check runs its tests in a fixed
 * order and stops at the first failure. The boolean checks show a localized toast and report the
 * failure to ZaltadorCollect. accHintMsg and pwdHintMsg return the localized text instead.
 * Messages are found by string-resource name, with a suffix added from the current language. Three
 * switchable rules live in one shared array: init must fill it before setAccountAndPasswordRule
 * can turn entries off.
 */
package com.jalvivel.sdkrule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single enum constant, so every caller shares the same rule array, language and last-input
 * fields.
 */
public enum AccountAndPassportRuleHelper {
    INSTANCE;

    private static final String TAG = "AccountAndPassportRule_TAG";
    private static final String LANGUAGE_CN = "cn";
    private static final String LANGUAGE_US = "us";
    private static final String LANGUAGE_KR = "kr";
    private static final String LANGUAGE_EN = "en";
    private static final String LANGUAGE_TW = "tw";
    private static final String LANGUAGE_JP = "jp";
    private static final String LANGUAGE_DE = "de";
    private static final String LANGUAGE_FR = "fr";
    /**
     * The password and account length bounds are inclusive, so lengths 6 through 20 pass.
     */
    private static final int PASSWORD_SIZE_MIN = 6;
    private static final int PASSWORD_SIZE_MAX = 20;

    private static final int ACCOUNT_SIZE_MIN = 6;
    private static final int ACCOUNT_SIZE_MAX = 20;
    /**
     * These fields hold the most recent inputs. doCollection reads accountName and mPassword, so
     * whichever validator ran last decides the account shown in a report.
     */
    private String mEmail = "";
    private String mCheckCode = "";
    private String accountName = "";
    private String mPassword = "";
    private String mConfirmPsd = "";
    private String language = LANGUAGE_CN;
    /**
     * Holds only the Chinese text of the last failure that some checks log; it never reaches the
     * user.
     */
    String msg = "";

    /**
     * Slot 0 switches the account same-character rule, slot 1 the account-equals-password rule,
     * and slot 2 the password same-character rule. "1" means on and "0" means off.
     */
    private String[] accountAndPasswordRuleAttr;

    /**
     * The context is unused. Calling this again sets all three rules back on, undoing any earlier
     * setAccountAndPasswordRule.
     */
    public void init(Context context) {
        /**
         * 1,1,1
         * accountRule
         * 不能为纯数字
         *
         * accountEqualRule
         * 账号密码不能相同
         *
         * sameLetterRule
         * 密码不能全为相同的字母或数字
         */
        accountAndPasswordRuleAttr = new String[]{"1", "1", "1"};
    }

    /**
     * The value is compared against the LANGUAGE_ constants in getEnString. Any other value leaves
     * resource names without a suffix.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Entries can only switch rules off, never back on. For example, "1,0,1" disables only the
     * account-equals-password rule. init must run first, and only the first three entries fit the
     * array, so a fourth "0" would index past it.
     */
    public void setAccountAndPasswordRule(String accountAndPasswordRule) {
        LogProxy.i(TAG, "accountAndPasswordRule=" + accountAndPasswordRule);
        if (!TextUtils.isEmpty(accountAndPasswordRule)) {
            String[] accountAndPasswordArr = accountAndPasswordRule.split(",");
            //循环遍历
            for (int i = 0; i < accountAndPasswordArr.length; i++) {
                //如果该位置的值为0,关闭对应规则
                if ("0".equals(accountAndPasswordArr[i])) {
                    accountAndPasswordRuleAttr[i] = "0";
                }
            }
        }
    }

    /**
     * Stores the inputs for the collection report, then tests in order: non-empty, length 6–20,
     * same-character rule, at least one ASCII letter, only ASCII letters and digits.
     */
    public boolean isAccountAllowed(Context context, String account, String password) {
        this.accountName = account;
        this.mPassword = password;
        if (TextUtils.isEmpty(account)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account");
            return false;
        }

        // Falls back to "1" (rule on) when the array was never filled by init. The resulting
        // exception is caught here.
        String _accountRule = "1";
        try {
            _accountRule = accountAndPasswordRuleAttr[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        //帐号需6-20位
        if (!stringInRange(account, ACCOUNT_SIZE_MIN, ACCOUNT_SIZE_MAX)) {
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + "帐号长度6-20位");
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account_length");
            return false;
        }

        // This rule only decides which same-character message appears. The letter check below
        // still runs whether it is on or off. With the rule off, "111111" fails there with
        // no_letter, while "aaaaaa" passes.
        if ("1".equals(_accountRule)) {
            //判断是否全部为相同字符
            if (stringIsSameLetter(account)) {
                //数字
                char[] result = new char[account.length()];
                result = account.toCharArray();

                // A repeated digit such as "111111" gets the no-letter message. A repeated letter
                // such as "aaaaaa" gets the same-letter message.
                if ('0' <= result[0] && result[0] <= '9') {
                    LogProxy.d(TAG, "isAccountAllowed:false,msg=" + "帐号至少包含1个字母");
                    showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account_no_letter");
                } else {
                    LogProxy.d(TAG, "isAccountAllowed:false,msg=" + "帐号不能为相同的字母");
                    showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account_same_letter");
                }
                return false;
            }
        }

        // Only ASCII a–z and A–Z count as letters, so "123456" fails here.
        if (!stringIncludeLetter(account)) {
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + "至少包含1个字母");
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account_no_letter");
            return false;
        }

        if (!Pattern.matches("^([a-zA-Z0-9])+$", account)) {
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + "帐号只能包含数字、字母");
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_account_special_symbol");
            return false;
        }
        return true;
    }

    /**
     * Tests in order: non-empty, length 6–20, not equal to the account (rule 1), not one repeated
     * character (rule 2), only ASCII letters and digits.
     */
    public boolean isPasswordAllowed(Context context, String account, String password) {
        this.accountName = account;
        this.mPassword = password;
        // A null account becomes "" so the equality test below cannot throw.
        if (account == null) {
            account = "";
        }
        if (TextUtils.isEmpty(password)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_password");
            return false;
        }

        String _accountEqualRule = "1";
        try {
            _accountEqualRule = accountAndPasswordRuleAttr[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        String _sameLetterRule = "1";
        try {
            _sameLetterRule = accountAndPasswordRuleAttr[2];
        } catch (Exception e) {
            e.printStackTrace();
        }

        //密码需要为6-20位
        if (!stringInRange(password, PASSWORD_SIZE_MIN, PASSWORD_SIZE_MAX)) {
            LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + "密码长度6-20位");
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_password_length");
            return false;
        }

        // Comparison is case-sensitive, so account "abc123" and password "ABC123" pass.
        if ("1".equals(_accountEqualRule)) {
            //密码不能和帐号相同
            if (account.equals(password)) {
                LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + "密码和帐号不能相同");
                showToastMsg(context, "ft_sdk_rule_login_dialog_account_unequal_password");
                return false;
            }
        }

        if ("1".equals(_sameLetterRule)) {
            //密码不能为相同的字母或数字
            if (stringIsSameLetter(password)) {
                LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + "密码不能为相同的字母或数字");
                showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_password_same_letter");
                return false;
            }
        }

        if (!Pattern.matches("^([a-zA-Z0-9])+$", password)) {
            LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + "密码只能包含数字、字母");
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_password_special_symbol");
            return false;
        }
        return true;
    }

    /**
     * 按当前语言取出字符串资源并以Toast提示，同时上报采集
     */
    private void showToastMsg(Context context, String pre_stringName) {
        LogProxy.d(TAG, "pre_stringName = " + pre_stringName);
        String after_stringName = getEnString(pre_stringName);
        LogProxy.d(TAG, "after_stringName = " + after_stringName);
        int stringId = context.getResources().getIdentifier(after_stringName, "string", context.getPackageName());
        String msg = context.getResources().getString(stringId);
        LogProxy.d(TAG, "stringId = " + stringId + ",msg = " + msg);
        ToastUtil.showMessage(context, msg, true);
        doCollection(context, after_stringName);
    }

    /**
     * All work is inside one try, so a missing resource or a failed cast here is only printed and
     * never changes the caller's boolean result.
     */
    private void doCollection(final Context mContext, String pre_stringName) {
        try {
            int stringId = mContext.getResources().getIdentifier(pre_stringName, "string", mContext.getPackageName());
            String string_pre_stringName = mContext.getResources().getString(stringId);

            int mj_accout_pwd_rule_id = mContext.getResources().getIdentifier("ft_sdk_rule_account_and_password", "string", mContext.getPackageName());
            String mj_accout_pwd_rule = mContext.getResources().getString(mj_accout_pwd_rule_id);

            String accout_pwd = "";
            // "%26" is the percent-encoded form of '&'. The password is always replaced by six
            // asterisks, giving for example "user01%26******".
            if (!accountName.isEmpty() || !mPassword.isEmpty()) {
                // 上报时不携带明文密码
                accout_pwd = accountName + "%26" + "******";
            }
            NetWorkErrorInfo info = new NetWorkErrorInfo("7", "", string_pre_stringName, "", "", accout_pwd);
            // For a non-Activity wrapper, its base context is cast to Activity. If that base is
            // not an Activity, the ClassCastException falls to the catch below.
            if (mContext instanceof Activity) {
                ZaltadorCollect.getInstance().collectNetWorkError((Activity) mContext, info);
            } else if (mContext instanceof ContextWrapper) {
                ZaltadorCollect.getInstance().collectNetWorkError((Activity) ((ContextWrapper) mContext).getBaseContext(), info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断字符串是否全部为相同的字母或者数字
     */
    private boolean stringIsSameLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        char[] textArr = text.toCharArray();
        char first = textArr[0];
        for (int i = 1; i < textArr.length; i++) {
            if (textArr[i] != first) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串长度是否在minSize-maxSize范围内
     *
     * @param text    输入字符串
     * @param minSize 最小长度
     * @param maxSize 最大长度
     * @return 返回在范围内的结果
     */
    private boolean stringInRange(String text, int minSize, int maxSize) {
        // Bounds are inclusive. With 6 and 20, lengths 6 and 20 pass but 5 and 21 fail. Empty
        // text, non-positive bounds or min greater than max all give false.
        boolean rs = false;
        if (TextUtils.isEmpty(text)) {
            return rs;
        }

        if (minSize <= 0 || maxSize <= 0 || minSize > maxSize) {
            return false;
        }

        if (text.length() >= minSize && text.length() <= maxSize) {
            rs = true;
        }
        return rs;
    }

    /**
     * 判断字符串是否包含字母
     *
     * @param text 输入字符串
     * @return 是否包含字母
     */
    private boolean stringIncludeLetter(String text) {
        boolean rs = false;
        if (TextUtils.isEmpty(text)) {
            return rs;
        }

        char[] testArr = text.toCharArray();
        for (char str : testArr) {
            if ((str >= 'a' && str <= 'z') || (str >= 'A' && str <= 'Z')) {
                rs = true;
                break;
            }
        }
        return rs;
    }

    /**
     * 判断字符串长度是否为指定固定值
     */
    private boolean stringLength(String text, int fixSize) {
        boolean rs = false;
        if (TextUtils.isEmpty(text)) {
            return rs;
        }

        if ((text.length() == fixSize)) {
            rs = true;
        }
        return rs;
    }

    /**
     * 判断字符串是否只包含数字
     */
    private boolean stringOnlyIncludeNum(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(text);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same order as isAccountAllowed but returns the localized message without a toast
     * or report. Both empty input and a valid account return "", so a blank result cannot tell
     * them apart.
     */
    public String accHintMsg(Context context, String account) {

        if (TextUtils.isEmpty(account)) {
            return "";
        }

        // Defaults to rule on if the array was never filled.
        String _accountRule = "1";
        try {
            _accountRule = accountAndPasswordRuleAttr[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        //帐号需6-20位
        if (!stringInRange(account, ACCOUNT_SIZE_MIN, ACCOUNT_SIZE_MAX)) {
            String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_account_length");
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + msg);
            return msg;
        }

        // As in isAccountAllowed, this rule only picks between the no-letter and same-letter
        // messages. The letter check below still applies.
        if ("1".equals(_accountRule)) {
            //判断是否全部为相同字符
            if (stringIsSameLetter(account)) {
                //数字
                char[] result = new char[account.length()];
                result = account.toCharArray();

                String msg;
                if ('0' <= result[0] && result[0] <= '9') {
                    msg = getString(context, "ft_sdk_rule_login_dialog_invalid_account_no_letter");
                    LogProxy.d(TAG, "isAccountAllowed:false,msg=" + msg);
                } else {
                    msg = getString(context, "ft_sdk_rule_login_dialog_invalid_account_same_letter");
                    LogProxy.d(TAG, "isAccountAllowed:false,msg=" + msg);
                }
                return msg;
            }
        }

        if (!stringIncludeLetter(account)) {
            String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_account_no_letter");
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + msg);
            return msg;
        }

        if (!Pattern.matches("^([a-zA-Z0-9])+$", account)) {
            String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_account_special_symbol");
            LogProxy.d(TAG, "isAccountAllowed:false,msg=" + msg);
            return msg;
        }
        return "";
    }

    /**
     * Follows the same order as isPasswordAllowed but returns text instead of a toast. An empty
     * password gives "", a failure gives the message, and a valid password gives "OK".
     */
    public String pwdHintMsg(Context context, String account, String password) {

        // When account is null or empty and password is non-empty, account is set to "", so the
        // equality test below cannot throw.
        if (!TextUtils.isEmpty(account)) {
            //account不为空时保持不变
        } else {
            if (TextUtils.isEmpty(password)) {
                //password为空时下面直接返回
            } else {
                //account为空但password不为空时 account = ""
                account = "";
            }
        }

        if (TextUtils.isEmpty(password)) {
            return "";
        }

        // Both rule flags default to on if the array was never filled.
        String _accountEqualRule = "1";
        try {
            _accountEqualRule = accountAndPasswordRuleAttr[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        String _sameLetterRule = "1";
        try {
            _sameLetterRule = accountAndPasswordRuleAttr[2];
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!stringInRange(password, PASSWORD_SIZE_MIN, PASSWORD_SIZE_MAX)) {
            String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_password_length");
            LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + msg);
            return msg;
        }

        // Rule 1 compares exactly, case included, against the account as given.
        if ("1".equals(_accountEqualRule)) {
            //密码不能和帐号相同
            if (account.equals(password)) {
                String msg = getString(context, "ft_sdk_rule_login_dialog_account_unequal_password");
                LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + msg);
                return msg;
            }
        }

        if ("1".equals(_sameLetterRule)) {
            //密码不能为相同的字母或数字
            if (stringIsSameLetter(password)) {
                String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_password_same_letter");
                LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + msg);
                return msg;
            }
        }

        if (!Pattern.matches("^([a-zA-Z0-9])+$", password)) {
            String msg = getString(context, "ft_sdk_rule_login_dialog_invalid_password_special_symbol");
            LogProxy.d(TAG, "isPasswordAllowed:false,msg=" + msg);
            return msg;
        }
        return "OK";

    }


    /**
     * Same suffixed lookup as showToastMsg, but any failure, including an unknown name, gives ""
     * instead of propagating. An empty resource value also becomes "".
     */
    private String getString(Context context, String pre_stringName) {
        pre_stringName = getEnString(pre_stringName);
        try {
            int stringId = context.getResources().getIdentifier(pre_stringName, "string", context.getPackageName());
            String msg = context.getResources().getString(stringId);
            return TextUtils.isEmpty(msg) ? "" : msg;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return "";
        }
        return "";
    }

    /**
     * Checks in order: old, new and confirm passwords are non-empty; confirm equals new; new
     * differs from old; new differs from the account. It then applies the full isPasswordAllowed
     * rules, which also overwrite accountName and mPassword.
     */
    public boolean checkPasswordValidForModify(Context context, String oldPwd, String newPwd, String confirmPwd, String curAccountName, String boundAccountName) {
        if (TextUtils.isEmpty(oldPwd)) {
            showToastMsg(context, "ft_sdk_login_dialog_invalid_old_password");
            return false;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToastMsg(context, "ft_sdk_new_text");
            return false;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            showToastMsg(context, "ft_sdk_new_confirm_text");
            return false;
        }

        if (!confirmPwd.equals(newPwd)) {
            showToastMsg(context, "ft_sdk_login_dialog_confirm_password_unequal");
            return false;
        }

        if (oldPwd.equals(newPwd)) {
            showToastMsg(context, "ft_sdk_login_dialog_new_password_unequal");
            return false;
        }

        // A non-empty boundAccountName takes precedence over curAccountName. It is the one
        // compared here and passed on to isPasswordAllowed.
        boolean isUnity = true;
        if (TextUtils.isEmpty(boundAccountName)) {
            isUnity = false;
        }

        // This account comparison applies whatever the rule flags say. isPasswordAllowed repeats
        // it only when rule 1 is on, using a differently keyed message.
        if (isUnity) {
            if (boundAccountName.equals(newPwd)) {
                showToastMsg(context, "ft_sdk_login_dialog_account_unequal_password");
                return false;
            }
        } else {
            // curAccountName must not be null when no bound account is given, since equals is
            // called on it.
            if (curAccountName.equals(newPwd)) {
                showToastMsg(context, "ft_sdk_login_dialog_account_unequal_password");
                return false;
            }
        }

        //密码规则验证
        return isPasswordAllowed(context, isUnity ? boundAccountName : curAccountName, newPwd);
    }

    /**
     * Appends one suffix for the current language. For example, "ft_x" with language "kr" becomes
     * "ft_x_kr", and both "us" and "en" map to "_en". At most one branch matches, because language
     * holds a single value.
     */
    private String getEnString(String pre_stringName) {
        String after_stringName = "";
        //添加语言后缀,用于取出对应语言的提示字符串
        if (LANGUAGE_CN.equals(language)) {
            after_stringName = "_cn";
            pre_stringName = pre_stringName + after_stringName;
        }

        if (LANGUAGE_US.equals(language) || LANGUAGE_EN.equals(language)) {
            after_stringName = "_en";
            pre_stringName = pre_stringName + after_stringName;
        }

        if (LANGUAGE_KR.equals(language)) {
            after_stringName = "_kr";
            pre_stringName = pre_stringName + after_stringName;
        }

        if (LANGUAGE_TW.equals(language)) {
            after_stringName = "_tw";
            pre_stringName = pre_stringName + after_stringName;

        }

        if (LANGUAGE_JP.equals(language)) {
            after_stringName = "_jp";
            pre_stringName = pre_stringName + after_stringName;

        }

        if (LANGUAGE_DE.equals(language)) {
            after_stringName = "_de";
            pre_stringName = pre_stringName + after_stringName;

        }

        if (LANGUAGE_FR.equals(language)) {
            after_stringName = "_fr";
            pre_stringName = pre_stringName + after_stringName;
        }
        return pre_stringName;
    }

    /**
     * With skipFormatCheck true, only emptiness is tested, so any non-empty string passes.
     */
    public boolean isEmailAllowed(Context context, String email, boolean skipFormatCheck) {
        mEmail = email;
        if (TextUtils.isEmpty(email)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_mail");
            return false;
        }

        //需要判断邮箱是否符合规则
        if (!skipFormatCheck) {
            if (!StringUtility.isEmail(mEmail)) {
                //邮箱需符合邮箱规则
                msg = "邮箱需符合邮箱规则";
                LogProxy.d(TAG, "isEmailAllowed:false,msg=" + msg);
                showToastMsg(context, "ft_sdk_rule_login_dialog_correct_mail");
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters here. An empty code while isChecked is true gives invalid_check_code.
     * isChecked false always gives send_mail_to_check, whatever the code.
     */
    public boolean isCheckCodeAllowed(Context context, String checkCode, String password, String confirmPsd,
                                      boolean isChecked) {
        mCheckCode = checkCode;
        mPassword = password;
        mConfirmPsd = confirmPsd;

        if (TextUtils.isEmpty(checkCode) && isChecked) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_check_code");
            return false;
        }

        if (!isChecked) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_send_mail_to_check");
            return false;
        }


        // The six-digit code checks run only when the password and confirmation are both non-empty
        // and equal. Otherwise a non-empty code passes as is. isChecked is always true by this
        // point.
        if (!TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(confirmPsd) && mPassword.equals(confirmPsd)) {
            if (isChecked) {
                //验证码为六位
                if (!stringLength(mCheckCode, 6)) {
                    msg = "验证码长度需为6位";
                    LogProxy.d(TAG, "isCheckCodeAllowed:false,msg=" + msg);
                    showToastMsg(context, "ft_sdk_rule_login_dialog_correct_six_check_code");
                    return false;
                }

                //验证码输入数字
                if (!stringOnlyIncludeNum(mCheckCode)) {
                    msg = "验证码输入字符需为数字";
                    LogProxy.d(TAG, "isCheckCodeAllowed:false,msg=" + msg);
                    showToastMsg(context, "ft_sdk_rule_login_dialog_correct_check_code");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * An empty confirmation gives invalid_confirm_password. Otherwise it must equal password
     * exactly, so a null password with a non-empty confirmation is reported as a mismatch.
     */
    public boolean isConfirmPasswordAllowed(Context context, String password, String confirmPsd) {
        mPassword = password;
        mConfirmPsd = confirmPsd;
        Log.i("asd1", "password empty = " + TextUtils.isEmpty(password) + ",confirmPsd empty = " + TextUtils.isEmpty(confirmPsd));
        if (!TextUtils.isEmpty(confirmPsd)) {
            if (!confirmPsd.equals(password)) {
                msg = "确认密码与当前密码不一样";
                LogProxy.d(TAG, "isConfirmPasswordAllowed:false,msg=" + msg);
                showToastMsg(context, "ft_sdk_rule_login_dialog_confirm_password_unequal");
                return false;
            }
        } else {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_confirm_password");
            return false;
        }
        return true;
    }

    /**
     * The switchable rules are not applied here. Only emptiness, email format, length 6–20 and
     * letters-and-digits are checked, and the last two share the correct_password message.
     * accountName and mPassword are not updated, so a report shows earlier inputs.
     */
    public boolean isLoginAllowed(Context context, String email, String password) {
        if (TextUtils.isEmpty(email)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_mail");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_invalid_password");
            return false;
        }

        if (!StringUtility.isEmail(email)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_correct_mail");
            return false;
        }

        if (!stringInRange(password, PASSWORD_SIZE_MIN, PASSWORD_SIZE_MAX)) {
            showToastMsg(context, "ft_sdk_rule_login_dialog_correct_password");
            return false;
        }

        if (!Pattern.matches("^([a-zA-Z0-9])+$", password)) {
            msg = "密码只能包含数字、字母";
            LogProxy.d(TAG, "isLoginAllowed:false,msg=" + msg);
            showToastMsg(context, "ft_sdk_rule_login_dialog_correct_password");
            return false;
        }
        return true;
    }
}
