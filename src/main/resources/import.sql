-- Seed rows for a fresh database. They stand in for what the suite's system-administration and staff modules keep.
-- System 3: started, not locked, security code and authorize key off.
insert into SYS_SYSTEM (systemId, securityStatus, useStatus, lockStatus, authorizeType) values (3, 0, 1, 0, 0)
-- admin/admin, role group 1; guest/guest, role group 2, mapped under no system.
insert into OA_TBL_EMPLOYEE (empId, loginId, password, authorizeKey, empCode, useStatus, empStatus, roleGroupId) values (1, 'admin', 'MD521232F297A57A5A743894A0E4A801FC3', null, 'P001', 0, 0, 1)
insert into OA_TBL_EMPLOYEE (empId, loginId, password, authorizeKey, empCode, useStatus, empStatus, roleGroupId) values (2, 'guest', 'MD5084E0343A0486FF05530DF6C705C8BB4', null, 'P002', 0, 0, 2)
-- Role group 1 is the contract-admin role 1 in system 1003.
insert into SYS_ROLEGROUP_ACTION (rolegroupActionId, rolegroupId, systemId, roleId) values (1, 1, 1003, 1)
insert into CP_ROLE (roleId, roleActions, isContractAdmin, isPayAdmin, isCashier) values (1, '1,2', true, false, false)
insert into CP_ACTION (actionId, actionDesc) values (1, 'jsp/contract/list.jsp,jsp/contract/edit.jsp')
insert into CP_ACTION (actionId, actionDesc) values (2, 'jsp/contract/pay/list.jsp')
-- admin sees the contracts of template 1 and all payments.
insert into HR_QUERY_TEMPLATE (templateId) values (1)
insert into HR_QUERY_TEMPLATE_ITEM (itemId, templateId, field, operator, itemValue) values (1, 1, 'contractType', '=', '0')
insert into CP_QUERY_AUTHORIZE (queryAuthorizeId, authorizeEmpId, authorizeType, dataAuthorityFlag, queryTemplateId) values (1, 1, 1, 2, 1)
insert into CP_QUERY_AUTHORIZE (queryAuthorizeId, authorizeEmpId, authorizeType, dataAuthorityFlag, queryTemplateId) values (2, 1, 2, 1, null)
