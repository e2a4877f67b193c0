/*
 * A JSP tag that writes an empty select element whose onchange calls the page script function
 * province_onchange. It passes this select and the city select, both addressed as
 * document.formName.field. No options are written, so filling the lists is left to the page's
 * script. provCode and cityCode are stored, and trimmed by their getters, but doEndTag does not
 * read them. init clears every attribute and runs from both the constructor and release.
 */
package com.neusoft.util.taglibs;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

/**
 * <p>Title: ProvTag</p>
 * <p>Description: 近似于自定义标签，省地市联动的下拉列表</p>
 */
public class ProvTag extends BaseTag {

    private static final long serialVersionUID = 1L;

    /**
     * 表单名
     */
   private String formName;
    
   /**
    * 名称
    */
   private String name;
   
   /**
    * 市名称
    */
   private String cityName;
   
   /**
    * 省代码
    */
   private String provCode;
   
   /**
    * 市代码
    */
   private String cityCode;


   /**
    * <p>Title: ProvTag</p>
    * <p>Description: 省地市联动的下拉列表</p>
    */
   public ProvTag() {
	   
	   super();
	   
       init();
   }
   
   /**
    * 初始化成员变量
    */
   public void init() {
       // Clears every attribute so that an instance reused after release starts with no settings
       // from the previous use.
       formName = null;
       name = null;
       cityName = null;
       provCode = null;
       cityCode = null;
   }

   /**
    * <p>Title: ProvTag</p>
    * <p>Description: 释放JSP标签</p>
    */
   public void release() {
	   
       init();
       
       super.release();
   }
   
   /**
    * <p>Title: ProvTag</p>
    * <p>Description: JSP标签开始,默认不做任何处理：return SKIP_BODY; </p>
    */
   public int doStartTag() {
	   
       return SKIP_BODY;
   }
   
   /**
    * <p>Title: ProvTag</p>
    * <p>Description: JSP标签结束,进行数据处理并输出</p>
    */
   public int doEndTag() throws JspTagException {
	   
       JspWriter out = pageContext.getOut();
       
       try {
       
           StringBuffer buffer = new StringBuffer();
           
           // With formName "f", name "prov" and cityName "city", this produces <SELECT
           // onchange="return province_onchange(document.f.prov,document.f.city)"
           // name=prov></SELECT>. The fields are read directly, so an unset attribute is written
           // as "null".
           buffer.append("<SELECT onchange=\"return province_onchange(document.");
           buffer.append(formName).append(".").append(name).append(",document.");
           buffer.append(formName).append(".").append(cityName).append(")\" name=");
           // The name attribute is written without quotes.
           buffer.append(name).append("></SELECT>");
           
           out.println(buffer.toString());
       } catch (Exception e) {
       
           // Write failures are printed and swallowed, and the page continues through EVAL_PAGE.
           e.printStackTrace();
       }
       
       return EVAL_PAGE;
   }

   /**
    * @return the formName
    */
   public String getFormName() {
	   
       return formName;
   }

   /**
    * @param name to set
    */
   public void setFormName(String name) {
	   
       this.formName = name;
   }

   /**
    * @return the name
    */
   public String getName() {
	   
       // Null becomes "" and anything else is trimmed and stored back. doEndTag reads the raw
       // field, not this getter.
       if (name != null && name != "") {
       
           name = name.trim();
       } else {
       
           name = "";
       }
       
       return name;
   }

   /**
    * @param name to set
    */
   public void setName(String name) {
	   
       this.name = name;
   }
   
   /**
    * @return the cityName
    */
   public String getCityName() {
	   
       if (cityName != null && cityName != "") {
       
           cityName = cityName.trim();
       } else {
          
           cityName = "";
       }
       
       return cityName;
   }

   /**
    * @param cityName to set
    */
   public void setCityName(String cityName) {
	   
       this.cityName = cityName;
   }
   
   /**
    * @param provCode to set
    */
   public void setProvCode(String provCode) {
	   
       this.provCode = provCode;
   }
   
   /**
    * @return the provCode
    */
   public String getProvCode() {
	   
       // Same normalisation as the other getters. No method in this class calls it.
       if (provCode != null && provCode != "") {
           
           provCode = provCode.trim();
       } else {
         
           provCode = "";
       }
       
       return provCode;
   }
   
   /**
    * @param cityCode to set
    */
   public void setCityCode(String cityCode) {
	   
       this.cityCode = cityCode;
   }
   
   /**
    * @return the cityCode
    */
   public String getCityCode() {
	   
       if (cityCode != null && cityCode != "") {
           
           cityCode = cityCode.trim();
       } else {
          
           cityCode = "";
       }
       
       return cityCode;
   }
}
