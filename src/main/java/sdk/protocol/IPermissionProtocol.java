package sdk.protocol;

/**
 * 权限插件
 */
public interface IPermissionProtocol {

    boolean hasSelfPermissions(String[] permissions);
}
