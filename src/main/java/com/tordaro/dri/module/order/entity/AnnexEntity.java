/*
 * Carries attachment data as fifteen strings: five numbered slots (one to five), each with a
 * matching relative string, plus five file strings. The constructor fills only the file strings,
 * so the ten slot fields stay null until their setters run. Every getter turns null into an empty
 * string, so callers can display or concatenate results without null checks. Setters store
 * whatever they receive, null included.
 */
package com.tordaro.dri.module.order.entity;

import java.io.Serializable;

public class AnnexEntity implements Serializable {
    /**
     * Each slot value, such as three, is paired with a threeRelative field, but nothing ties a
     * pair together, so each field must be set on its own.
     */
    private String three;
    private String threeRelative;
    private String two;
    private String twoRelative;
    private String one;
    private String oneRelative;
    private String five;
    private String fiveRelative;
    private String four;
    private String fourRelative;
    private String fileOne;
    private String fileTwo;
    private String fileThree;
    private String fileFour;
    private String fileFive;

    /**
     * The parameters map in order to fileOne through fileFive. There is no no-argument
     * constructor, so every instance starts with its file strings supplied.
     */
    public AnnexEntity(String fileOneImg, String fileTwoImg, String fileThreeImg, String fileFourImg, String fileFiveImg) {
        this.fileOne = fileOneImg;
        this.fileTwo = fileTwoImg;
        this.fileThree = fileThreeImg;
        this.fileFour = fileFourImg;
        this.fileFive = fileFiveImg;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public void setThreeRelative(String threeRelative) {
        this.threeRelative = threeRelative;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public void setTwoRelative(String twoRelative) {
        this.twoRelative = twoRelative;
    }

    /**
     * An unset value reads as "", so an empty result cannot tell an unset field from one
     * explicitly set to "".
     */
    public String getFileFive() {
        return fileFive == null ? "" : fileFive;
    }

    public String getFileFour() {
        return fileFour == null ? "" : fileFour;
    }

    public String getFileOne() {
        return fileOne == null ? "" : fileOne;
    }

    public String getFileThree() {
        return fileThree == null ? "" : fileThree;
    }

    public String getFileTwo() {
        return fileTwo == null ? "" : fileTwo;
    }

    public String getThree() {
        return three == null ? "" : three;
    }

    public String getFive() {
        return five == null ? "" : five;
    }

    public String getFiveRelative() {
        return fiveRelative == null ? "" : fiveRelative;
    }

    public String getFour() {
        return four == null ? "" : four;
    }

    public String getFourRelative() {
        return fourRelative == null ? "" : fourRelative;
    }

    public String getOne() {
        return one == null ? "" : one;
    }

    public String getOneRelative() {
        return oneRelative == null ? "" : oneRelative;
    }

    public String getThreeRelative() {
        return threeRelative == null ? "" : threeRelative;
    }

    public String getTwo() {
        return two == null ? "" : two;
    }

    public String getTwoRelative() {
        return twoRelative == null ? "" : twoRelative;
    }

    /**
     * Null is accepted here and later reads back as "" through getFileFive.
     */
    public void setFileFive(String fileFive) {
        this.fileFive = fileFive;
    }

    public void setFileFour(String fileFour) {
        this.fileFour = fileFour;
    }

    public void setFileOne(String fileOne) {
        this.fileOne = fileOne;
    }

    public void setFileThree(String fileThree) {
        this.fileThree = fileThree;
    }

    public void setFileTwo(String fileTwo) {
        this.fileTwo = fileTwo;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public void setFiveRelative(String fiveRelative) {
        this.fiveRelative = fiveRelative;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setFourRelative(String fourRelative) {
        this.fourRelative = fourRelative;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public void setOneRelative(String oneRelative) {
        this.oneRelative = oneRelative;
    }
}
