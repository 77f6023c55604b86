/*
 * Plain holder of four text fields, lot, model, submodel and date, with no JSON annotations; each
 * stays null until its setter runs. toString quotes every value, so an unset field prints as
 * 'null' and an empty one as ''.
 */
package com.evmedor.seltalio.camera.data.bean;

public class ManufacturerBean {
    private String lot;
    private String model;
    private String submodel;
    private String date;

    public String getDate() {
        return date;
    }

    public String getLot() {
        return lot;
    }

    public String getModel() {
        return model;
    }

    public String getSubmodel() {
        return submodel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    @Override
    public String toString() {
        return "ManufacturerBean{" +
                "lot='" + lot + '\'' +
                ", model='" + model + '\'' +
                ", submodel='" + submodel + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
