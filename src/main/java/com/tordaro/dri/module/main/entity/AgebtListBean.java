/*
 * Wraps the agent links returned for this account; agentList holds one entry per link, each with
 * its own state code.
 */
package com.tordaro.dri.module.main.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * The driver service providers (agents) linked to this account.
 */
public class AgebtListBean extends Commonbase implements Serializable {
    /**
     * Stays null until a setter or the deserializer fills it, so readers must check before
     * iterating.
     */
    private List<AgentListBean> agentList;

    /**
     * Returns the held list itself, so changes made through it change this bean.
     */
    public List<AgentListBean> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<AgentListBean> agentList) {
        this.agentList = agentList;
    }

    /**
     * One agent link. state: 1 waiting for this user's answer, 2 bound, 6 in review.
     */
    public static class AgentListBean implements Serializable {
        /**
         * Identifies the link record; agent is a separate field.
         */
        private String id;
        private String name;
        private String phone;
        private String agent;
        private String agentName;
        /**
         * An int, so it reads 0 when never set.
         */
        private int agentNumber;
        /**
         * An int code from the values listed on the class; it is 0 when never set, which matches
         * none of them.
         */
        private int state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public int getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(int agentNumber) {
            this.agentNumber = agentNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
