package com.jalvivel.foundation.bean;

/**
 * 购买结果
 */
public class PurchaseEntity {
}
