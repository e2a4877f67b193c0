-- 代替Oracle的HSQLDB库(jdbc:hsqldb:mem:userdb;sql.syntax_ora=true)的表结构，语句之间以空行分开，逐条执行
CREATE SEQUENCE kp_id_seq START WITH 1;

CREATE TABLE operation_log (
	log_id BIGINT PRIMARY KEY,
	user_account VARCHAR(50),
	terminal VARCHAR(50),
	function_id VARCHAR(50),
	access_object VARCHAR(100),
	cmd VARCHAR(200),
	exe_result VARCHAR(10),
	system_id VARCHAR(20),
	log_time TIMESTAMP
);

-- 记录一条操作日志：成功时 p_result='1'，不能记录时 p_result='0'，p_msg 说明原因
CREATE PROCEDURE operation_log_pro(IN p_user_account VARCHAR(50), IN p_terminal VARCHAR(50),
	IN p_function_id VARCHAR(50), IN p_access_object VARCHAR(100), IN p_cmd VARCHAR(200),
	IN p_exe_result VARCHAR(10), IN p_system_id VARCHAR(20),
	OUT p_result VARCHAR(1), OUT p_msg VARCHAR(200))
MODIFIES SQL DATA
BEGIN ATOMIC
	DECLARE EXIT HANDLER FOR SQLEXCEPTION
	BEGIN ATOMIC
		SET p_result = '0';
		SET p_msg = '写入操作日志出错';
	END;
	IF p_user_account IS NULL OR p_user_account = '' THEN
		SET p_result = '0';
		SET p_msg = '用户账号不能为空';
	ELSE
		INSERT INTO operation_log VALUES (NEXT VALUE FOR kp_id_seq, p_user_account, p_terminal,
			p_function_id, p_access_object, p_cmd, p_exe_result, p_system_id, CURRENT_TIMESTAMP);
		SET p_result = '1';
		SET p_msg = '操作日志已记录';
	END IF;
END;
