package com.neusoft.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Priority;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.SimpleLayout;

/**
 * Log : This class define log APIs based on log4j
 */
public class Log {
	/**
	 * Bundle base name, which ResourceBundle resolves to log4j.properties on the classpath.
	 */
	private static String logfile = "log4j";
	private static Category cat =Category.getInstance( Log.class.getName() );
	private static boolean configFlag=false;
	public static Log log=null;
	static {
		// Runs at class load. cat and logfile are declared above this block, so they are already
		// set when the constructor uses them.
		log = getInstance();
	}

	/**
	 * Private construct.
	 */
	private Log() {
		try {
			// configure runs at most once per class load, even when setLog builds new instances.
			// Because of that, changing logfile after loading is not applied.
			if  (!configFlag) {
				Properties prop = getProperties(logfile);
				PropertyConfigurator.configure(prop);	
				configFlag=true;
			}
		} catch (Exception e) {
			cat.addAppender(new ConsoleAppender(new SimpleLayout()));
			cat.error("config file cann't be load!");
		}
	}
	/**
	 * get property file according to filename.
	 * @param filename log's configuration bundle name, 
	 * 			it must be exist in classpath.
	 * @return a prop of log configuration.
	 */
	public Properties getProperties(String filename){
		// getBundle throws MissingResourceException when no bundle exists. The constructor catches
		// it.
		ResourceBundle rb = ResourceBundle.getBundle(filename);
		Properties prop = new Properties();
		try {
			Enumeration propEnum = rb.getKeys();
			while (propEnum.hasMoreElements()) {
				String key = (String) propEnum.nextElement();
				String value = rb.getString(key);
				prop.setProperty(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return prop;
	}
	/**
	 * Create the first directory level of the log4j.appender.R.File path if missing.
	 */
	public void checkLogDir(Properties prop) {
		// The File setting of the appender named R. Only the text before the first "/" is created:
		// "logs/a/app.log" creates "logs". Paths starting with "/" are skipped because the index
		// must be above 0.
		String path =(String) prop.get("log4j.appender.R.File");
		String directory=null; 
		if(path.indexOf("/")>0){
			directory=path.substring(0, path.indexOf("/"));
		
			File file=new File(directory);
			if((!file.exists())&&(!file.isDirectory())){
				boolean flag=file.mkdir();
				if(flag){
					info("日志文件目录创建成功！","by devuser");
				}else{
					info("日志文件目录创建失败！","by devuser");
				
				}
			}
		}
	}
	/**
	 * Get the instance of Log.
	 * @return Log instance.
	 */
	public static Log getInstance() {
		if (log == null) {
			setLog();
		}
		return log;
	}

	/**
	 * Set single instance of Log.
	 */
	public static void setLog() {
		log = new Log();
	}
	public void setLogfile(String filename){
		logfile = filename;	
	}
	public String getLogfile(){
		return logfile;
	}

	/**
	 * 
	 * @param paraInfo message to log
	 * @param user user name
	 */
	public static void debug(String paraInfo, String user) {
		// Checking the level first avoids building the message when DEBUG is off.
		if(cat.isEnabledFor(Priority.DEBUG)){
            cat.debug(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo )
            .append(" [User]:")
            .append(user)
            .toString());
        }    
	}

	/**
	 * 
	 * @param paraInfo Object of java
	 * @param user user name
	 */
	public static void debug(Object paraInfo, String user) {
		if(cat.isEnabledFor(Priority.DEBUG)){
            cat.debug(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo.toString())
            .append(" [User]:")
            .append(user)
            .toString());
        }    
	}

	/**
	 * method info
	 * 
	 * @param paraInfo message to log
	 * @param user user name
	 */
	public static void info(String paraInfo, String user) {
		if(cat.isEnabledFor(Priority.INFO)){
            cat.info(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo )
            .append(" [User]:")
            .append(user)
            .toString());
        }     
	}

	/**
	 * 
	 * @param paraInfo Object of java
	 * @param user user name
	 */
	public static void info(Object paraInfo, String user) {
		if(cat.isEnabledFor(Priority.INFO)){
            cat.info(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo.toString())
            .append(" [User]:")
            .append(user)
            .toString());
        }     
	}

	/**
	 * 
	 * @param paraInfo message to log
	 * @param user user name
	 */
	public static void warn(String paraInfo, String user) {
		if(cat.isEnabledFor(Priority.WARN)){
            cat.warn(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo )
            .append(" [User]:")
            .append(user)
            .toString());
        }    
	}

	/**
	 * 
	 * @param paraInfo Object of java
	 * @param user user name
	 */
	public static void warn(Object paraInfo, String user) {
		if(cat.isEnabledFor(Priority.WARN)){
            cat.warn(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo.toString())
            .append(" [User]:")
            .append(user)
            .toString());
        }     
	}

	/**
	 * 
	 * @param paraInfo message to log
	 * @param user user name
	 */
	public static void error(String paraInfo, String user) {
		if(cat.isEnabledFor(Priority.ERROR)){
            cat.error(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo )
            .append(" [User]:")
            .append(user)
            .toString());
        }    
	}

	/**
	 * 
	 * @param paraInfo Object of java
	 * @param user user name
	 */
	public static void error(Object paraInfo, String user) {
		if(cat.isEnabledFor(Priority.ERROR)){
            cat.error(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo.toString())
            .append(" [User]:")
            .append(user)
            .toString());
        }     
	}

	/**
	 * 
	 * @param paraInfo message to log
	 * @param user user name
	 */
	public static void fatal(String paraInfo, String user) {
		if(cat.isEnabledFor(Priority.FATAL)){
            cat.fatal(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo )
            .append(" [User]:")
            .append(user)
            .toString());
        }    
	}

	/**
	 * 
	 * @param paraInfo Object of java
	 * @param user user name
	 */
	public static void fatal(Object paraInfo, String user) {
		if(cat.isEnabledFor(Priority.FATAL)){
            cat.fatal(new StringBuffer(" [Time:]")
            .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
            .append(" [Info]:")
            .append( paraInfo.toString())
            .append(" [User]:")
            .append(user)
            .toString());
        }     
	}
	/**
	 * Logged at DEBUG, so traces are dropped unless DEBUG is enabled.
	 */
	public static void prtStackTrace(Exception exception) {
        if(cat.isEnabledFor(Priority.DEBUG)){
            cat.debug(
                 new StringBuffer(" [Time:]")
                .append(DateUtils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))
                .append(" [Info]:")
                .append(getStackTrace(exception))
                .toString()
            );
        }
    }

    public static String getStackTrace(Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Writes the whole trace, including causes, into the string buffer.
        exception.printStackTrace(pw);
        return sw.toString();
    }
    
	/**
	 * method of main.
	 */	
	public static void main(String[] args) {
		// Uses the system class loader, so the file must be on the application classpath.
		String path=ClassLoader.getSystemResource("log4j.properties").getPath();
		System.out.println("Path = "+path);
		System.out.println("dddd="+path.substring(0,path.lastIndexOf("/")));
		debug("error debug", "devuser");
		info("error info", "devuser");
		error("error error", "devuser");
		fatal("error fatal", "devuser");
		debug("separator="+System.getProperty("file.separator"), "by devuser");
	}

}
