<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="urn:com.neusoft.util.taglibs" prefix="nu" %>
<form name="f">
<nu:commonSelect name="city" code_field="code" name_field="name" table="tag_city" value="02,03" property="class=\"big\"" />
<nu:commonSelect name="ordered" code_field="code" name_field="name" table="tag_city" order="code desc" />
<nu:sqlSelect name="bysql" sql="select code, name from tag_city where code > '01' order by code" value="03" />
<nu:prov formName="f" name="prov" cityName="city" />
</form>
