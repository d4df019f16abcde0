/*
 * Pairs a money amount with a bookCoin amount. Both are ints set together by the constructor and
 * can be changed later through the setters.
 */
package com.lorderen.freereader.bean;

public class RechargeBean {

    /**
     * Package-private, so other classes in this package can read and write money and bookCoin
     * directly, without going through the accessors.
     */
    int money;
    int bookCoin;

    public RechargeBean(int money, int bookCoin) {
        this.money = money;
        this.bookCoin = bookCoin;
    }

    public int getBookCoin() {
        return bookCoin;
    }

    public int getMoney() {
        return money;
    }

    public void setBookCoin(int bookCoin) {
        this.bookCoin = bookCoin;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
