package com.example.administrator.hlq.listbean;

/**
 * A card picked for a withdrawal; MyMoney1Activity declares a field of it but keeps the picked
 * card's id itself.
 */
public class CardListBean {
}
