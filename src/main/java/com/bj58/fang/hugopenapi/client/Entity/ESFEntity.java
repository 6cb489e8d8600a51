package com.bj58.fang.hugopenapi.client.Entity;

/**
 * 二手房实体的公共父类
 */
public class ESFEntity {
}
