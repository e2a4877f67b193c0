/*
 * Servlet filter that sets a request's character encoding from its init parameters before passing
 * the request down the chain. init reads "encoding" and "ifuse". doFilter applies the encoding
 * only when ifuse is on, an encoding is configured and the request carries none yet. Servlet and
 * IO errors from the chain are logged to the servlet context and then rethrown unchanged.
 */
package com.neusoft.util.filter;

import com.neusoft.util.Log;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class EncodingFilter implements Filter {
	private FilterConfig filterConfig = null;
	private String encoding = null;
	private boolean ifuse = false;

	public void destroy() {
		encoding = null;
		filterConfig = null;
	}

	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws ServletException,
			IOException {
		try {
			// A request that already has an encoding keeps it.
			if (ifuse && encoding != null && req.getCharacterEncoding() == null) {
				String encoding = selectEncoding(req) ;
				if(encoding != null) {
					req.setCharacterEncoding(encoding);
				} 
			}
			chain.doFilter(req, resp);
		} catch (ServletException sx) {
			filterConfig.getServletContext().log(sx.getMessage());
			throw sx;
		} catch (IOException iox) {
			filterConfig.getServletContext().log(iox.getMessage());
			throw iox;
		}
	}

	// for override
	protected String selectEncoding(ServletRequest request) {
		// A subclass that returns null here leaves the request's encoding unset.
		return this.encoding;
	}

	public void init(FilterConfig config) throws ServletException {
		this.filterConfig = config;
		Log.info("The encoding filter is loaded", "by Manager");

		encoding = filterConfig.getInitParameter("encoding");
		String value = filterConfig.getInitParameter("ifuse");
		// Only "true" or "yes", in any letter case, turn the filter on; a missing or any other
		// value turns it off.
		if (value == null) ifuse = false ;
		else if (value.equalsIgnoreCase("true")) ifuse = true;
		else if (value.equalsIgnoreCase("yes")) ifuse = true;
		else ifuse = false;
	}

}
