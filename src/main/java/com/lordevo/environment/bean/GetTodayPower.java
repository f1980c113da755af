/*
 * Holds today's power figures; the field named list holds one CompantTodayPower object, not a
 * collection, and is null until set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class GetTodayPower implements Serializable {
    private CompantTodayPower list;

    public CompantTodayPower getList() {
        return list;
    }

    public void setList(CompantTodayPower list) {
        this.list = list;
    }

    /**
     * Three doubles stored as given. total is not computed from producePower and repairPower here,
     * so 3.0 and 2.0 can sit beside a total that is not 5.0.
     */
    public static class CompantTodayPower implements Serializable {
        private double producePower;
        private double repairPower;
        private double total;

        public double getProducePower() {
            return producePower;
        }

        public double getRepairPower() {
            return repairPower;
        }

        public double getTotal() {
            return total;
        }

        public void setProducePower(double producePower) {
            this.producePower = producePower;
        }

        public void setRepairPower(double repairPower) {
            this.repairPower = repairPower;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
