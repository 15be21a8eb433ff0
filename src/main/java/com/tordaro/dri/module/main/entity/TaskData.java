/*
 * Holds one page of Task rows together with a total count, both set by callers; nothing here
 * checks that total matches the row count.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务大厅及历史任务列表
 */
public class TaskData implements Serializable {
    private int total;
    private List<Task> rows;

    public List<Task> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Task> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
