/*
 * String codes for the project's permission tips type, compared in PermissionComponent.
 */
package sdk.proxy.component;

//项目配置的权限提示类型
public class PermissionTipsType {
    public static final String PROMPT_GUIDE = "1";
    public static final String PROMPT = "2";
    public static final String GUIDE = "3";
    public static final String NONE = "4";
}
