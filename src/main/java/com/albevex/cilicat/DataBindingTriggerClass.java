package com.albevex.cilicat;

/**
 * 目的：触发 databinding 的生成
 */
public class DataBindingTriggerClass {

}
