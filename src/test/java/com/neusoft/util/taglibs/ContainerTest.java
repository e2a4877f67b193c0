package com.neusoft.util.taglibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.commons.io.IOUtils;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.neusoft.util.database.impl.DbOperator;
import com.neusoft.util.filter.EncodingFilter;

/**
 * 在嵌入的Tomcat中运行JSP标签和EncodingFilter
 */
public class ContainerTest {

	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		DbOperator db = new DbOperator();
		db.updateData("userdb", "create table tag_city (code varchar(4), name varchar(20))");
		db.updateData("userdb", "insert into tag_city values ('01', '沈阳'), ('02', '大连'), ('03', '鞍山')");

		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		// Port 0 lets the OS pick a free port, which connect reads back from the connector.
		tomcat.setPort(0);
		// Binds to the loopback address only.
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		Context ctx = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		((StandardJarScanner) ctx.getJarScanner()).setScanAllDirectories(true);

		Tomcat.addServlet(ctx, "encoding", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				// Prints the request's character encoding; PrintWriter prints a null string as the
				// text null.
				resp.getWriter().print(req.getCharacterEncoding());
			}
		});
		Tomcat.addServlet(ctx, "fail", new HttpServlet() {
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
				throw new ServletException("下游出错");
			}
		});
		ctx.addServletMappingDecoded("/on/fail", "fail");
		ctx.addServletMappingDecoded("/on/*", "encoding");
		ctx.addServletMappingDecoded("/off/*", "encoding");
		// ifuse yes turns the filter on and false turns it off; both copies are given GBK.
		filter(ctx, "on", "yes");
		filter(ctx, "off", "false");
		tomcat.start();
	}

	private static void filter(Context ctx, String name, String ifuse) {
		FilterDef def = new FilterDef();
		def.setFilterName(name);
		def.setFilterClass(EncodingFilter.class.getName());
		def.addInitParameter("encoding", "GBK");
		def.addInitParameter("ifuse", ifuse);
		ctx.addFilterDef(def);
		FilterMap map = new FilterMap();
		map.setFilterName(name);
		map.addURLPatternDecoded("/" + name + "/*");
		ctx.addFilterMap(map);
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	private static HttpURLConnection connect(String path) throws Exception {
		URL url = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + path);
		return (HttpURLConnection) url.openConnection();
	}

	private static String get(String path) throws Exception {
		HttpURLConnection con = connect(path);
		// Any status other than 200 fails the test before the body is read.
		assertEquals(200, con.getResponseCode());
		InputStream in = con.getInputStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}

	@Test
	public void tagsRenderSelectsFromTheDatabase() throws Exception {
		String page = get("/tags.jsp");
		// The expected markup must match exactly, tabs and newlines included, so whitespace
		// changes in the tag output break the test.
		assertTrue(page, page.indexOf("\t<select name=\"city\" class=\"big\">\n"
				+ "\t\t<option value=\"01\">沈阳</option>\n"
				+ "\t\t<option value=\"02\" selected=true>大连</option>\n"
				+ "\t\t<option value=\"03\" selected=true>鞍山</option>\n"
				+ "\t</select>") >= 0);
		assertTrue(page, page.indexOf("\t<select name=\"ordered\" >\n"
				+ "\t\t<option value=\"03\">鞍山</option>\n"
				+ "\t\t<option value=\"02\">大连</option>\n"
				+ "\t\t<option value=\"01\">沈阳</option>\n"
				+ "\t</select>") >= 0);
		assertTrue(page, page.indexOf("\t<select name=\"bysql\" >\n"
				+ "\t\t<option value=\"02\">大连</option>\n"
				+ "\t\t<option value=\"03\" selected=true>鞍山</option>\n"
				+ "\t</select>") >= 0);
		assertTrue(page, page.indexOf("<SELECT onchange=\"return province_onchange(document.f.prov,document.f.city)\" name=prov></SELECT>") >= 0);
	}

	@Test
	public void filterSetsTheEncodingOnlyWhenOn() throws Exception {
		assertEquals("GBK", get("/on/x"));
		// With the filter off no encoding is set, so the echo servlet prints the word null.
		assertEquals("null", get("/off/x"));
		// The filter must let the downstream ServletException propagate, which Tomcat turns into
		// status 500.
		assertEquals(500, connect("/on/fail").getResponseCode());
	}
}
