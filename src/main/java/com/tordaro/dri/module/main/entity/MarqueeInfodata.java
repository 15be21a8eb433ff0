/*
 * Wraps a list of MarqueeInfo items. getInfos returns the stored list itself, or null if none was
 * set.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class MarqueeInfodata extends Commonbase implements Serializable {

	private List<MarqueeInfo> infos;

	public List<MarqueeInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<MarqueeInfo> infos) {
		this.infos = infos;
	}

}
