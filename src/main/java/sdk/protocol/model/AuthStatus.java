/*
 * Three real-name verification states; name() returns these exact lowercase spellings.
 */
package sdk.protocol.model;

/**
 * 实名认证状态
 */
public enum AuthStatus {
    young,
    nonage,
    adult
}
