package sdk.protocol.model;

/**
 * 渠道支付结果信息（与组件框架的 PurchaseInfo 相同）
 */
public class PurchaseInfo extends com.dratetor.router.model.PurchaseInfo {
}
