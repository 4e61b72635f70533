package sdk.protocol.model;

/**
 * Ordinal order is Tip, Guide, All, None, and reordering the constants changes their ordinal()
 * values.
 */
public enum PermissionGuideEnum {

    Tip,
    Guide,
    All,
    None;
}
