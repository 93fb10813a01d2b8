/*
 * Sign reward model; Gson fills whichever of the two point keys the answer carries.
 */
package com.solnevia.kxyw.bean;

public class SignBean {
	private int awardPoint;
	private int award_point;

	public int getAwardPoint() {
		return awardPoint;
	}

	public int getAward_point() {
		return award_point;
	}
}
