package com.cylero.yjfq.lib.base.saripaar;

/**
 * Module: Library
 * Description: 校验类型
 */
public enum VerificationType {
    /**
     * 11位手机号（可含空格）
     */
    phone,
    /**
     * 非空文本
     */
    text
}
