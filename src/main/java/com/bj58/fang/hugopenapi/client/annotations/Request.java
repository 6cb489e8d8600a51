package com.bj58.fang.hugopenapi.client.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求字段标记：needVali 是否必填，enumVal 可选值，以逗号分隔
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Request {
    boolean needVali();

    String enumVal() default "";
}
