/*
 * Static entry point that packs seven operation fields into a Vector and writes them through a
 * LogContext holding a new OperationLog.
 */
package com.neusoft.util.log;

import java.util.Vector;

public class OperationLogRecorder {
  
  public OperationLogRecorder() {
  }
  
  public static void writeLog (String user_account,String terminal,String function_id,
  String access_object,String cmd,String exe_result,String system_id){
    LogContext logContext = null;
    logContext = new LogContext(new OperationLog());
    
    // The order of these adds fixes the bind positions 1 to 7 of the procedure call.
    Vector para = new Vector();
    para.add(user_account);
    para.add(terminal);
    para.add(function_id);
    para.add(access_object);
    para.add(cmd);
    para.add(exe_result);
    para.add(system_id);
    
    // A LogException is printed and not rethrown, so writeLog returns normally whether or not the
    // record was written.
    try {
      logContext.excuteTemplateLog(para);
    }catch (LogException ex) {
      ex.printStackTrace();
    }
    
  }
  public static void main(String[] args) {
    com.neusoft.util.log.OperationLogRecorder.writeLog("user01","","0101","01","","0","40");
  }
}
