/*
 * A field annotation for the saripaar Validator. It marks a view's text as required and, with
 * types phone, also checks the format. VerificationRule reads these attributes, and BaseActivity
 * registers the annotation before building any Validator.
 */
package com.cylero.yjfq.lib.base.saripaar;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Module: Library
 * Description: 自定义 saripaar 校验注解：为空提示 message，格式错误提示 message2
 */
@ValidateUsing(VerificationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Verification {
    /**
     * saripaar 要求的属性
     */
    int sequence() default -1;

    /**
     * Saripaar requires this attribute alongside sequence. VerificationRule does not read it.
     */
    int messageResId() default -1;

    /**
     * 为空时的提示
     */
    String message() default "不能为空";

    /**
     * text only checks that the value is non-empty. phone also applies CommonUtil.checkPhone.
     */
    VerificationType types() default VerificationType.text;

    /**
     * 格式错误时的提示
     */
    String message2() default "格式错误";
}
