/*
 * Response envelope holding a message, a code and a list of car entries, each of which can build a
 * one-line description of its car. Both levels are Serializable, and the envelope's toString
 * prints the list through each entry's toString.
 */
package com.eltenor.owner.bean.carpool;

import com.eltenor.owner.base.architecture.media.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class CarPoolDetailBean implements Serializable{
   public List<Body> data;
   public String msg;
   public String ecode;

    /**
     * Body is an inner, non-static class, so each instance keeps a reference to its enclosing
     * CarPoolDetailBean, and Java serialization of a Body writes that envelope too.
     */
    public class Body implements Serializable{
        public String id;
        public String plateNum;
        public String cardNo;
        public String brandName;
        public String carColor;
        public String carModel;
        public String carValue;
        public String remark;

        /**
         * Appends the non-empty parts in a fixed order: brand, colour and model each followed by
         * two spaces, then the value prefixed with "¥ ". For example, brand "A", empty colour,
         * model "B" and value "100" give "A  B  ¥ 100", and all four empty give "".
         */
        public String getDescs(){
            if(FormatUtils.isEmptyText(brandName)
                    &&  FormatUtils.isEmptyText(carColor)
                    &&  FormatUtils.isEmptyText(carModel)
                    &&  FormatUtils.isEmptyText(carValue)){
                return "";
            }

            StringBuffer desc = new StringBuffer();
            desc.append(FormatUtils.isEmptyText(brandName) ? "" : brandName+"  ");
            desc.append(FormatUtils.isEmptyText(carColor) ? "" :carColor+"  ");
            desc.append(FormatUtils.isEmptyText(carModel) ? "" :carModel+"  ");
            desc.append(FormatUtils.isEmptyText(carValue) ? "" :"¥ "+carValue);
            return desc.toString();
        }

        @Override
        public String toString() {
            return "Body{" +
                    "id='" + id + '\'' +
                    ", plateNum='" + plateNum + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", carColor='" + carColor + '\'' +
                    ", carModel='" + carModel + '\'' +
                    ", carValue='" + carValue + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CarPoolDetailBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
