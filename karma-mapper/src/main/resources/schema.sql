-- karma schema (MariaDB): one table per domain model, columns in snake_case

CREATE TABLE atin_agency (
  id INT AUTO_INCREMENT PRIMARY KEY,
  agency_name VARCHAR(255),
  company_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_agency_support_insuc (
  id INT AUTO_INCREMENT PRIMARY KEY,
  city_code VARCHAR(255),
  license_prefix VARCHAR(255),
  agency_id INT,
  insu_com VARCHAR(255),
  type VARCHAR(255),
  discount DECIMAL(20,2),
  tci_discount DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_agent_rate (
  id INT AUTO_INCREMENT PRIMARY KEY,
  agent_id INT,
  agency_support_insuc_id INT,
  discount DECIMAL(20,2),
  tci_discount DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_bank (
  id INT AUTO_INCREMENT PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_company (
  id INT AUTO_INCREMENT PRIMARY KEY,
  company_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_coverage (
  id INT AUTO_INCREMENT PRIMARY KEY,
  coverage_code VARCHAR(255),
  name VARCHAR(255),
  assortment INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_insurer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  insurer_code VARCHAR(255),
  abbreviation VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_module (
  id INT AUTO_INCREMENT PRIMARY KEY,
  parent INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_sn VARCHAR(255),
  user_id INT,
  agency_id INT,
  policy_id INT,
  order_roles_id INT,
  n_policy_id INT,
  order_status INT,
  pay_status INT,
  shipping_status INT,
  wd_push_status INT,
  sum_amount DECIMAL(20,2),
  market_premium DECIMAL(20,2),
  agency_premium DECIMAL(20,2),
  agent_premium DECIMAL(20,2),
  agency_discount DECIMAL(20,2),
  agent_discount DECIMAL(20,2),
  rackback_premium DECIMAL(20,2),
  net_fee_premium DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_order_action (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_id INT,
  order_sn VARCHAR(255),
  order_status INT,
  pay_status INT,
  shipping_status INT,
  action_user VARCHAR(255),
  action_content VARCHAR(255),
  action_note VARCHAR(255),
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_order_roles (
  id INT AUTO_INCREMENT PRIMARY KEY,
  openid VARCHAR(255),
  nickname VARCHAR(255),
  applicant_name VARCHAR(255),
  applicant_mobile VARCHAR(255),
  applicant_cert_no VARCHAR(255),
  applicant_cert_type VARCHAR(255),
  applicant_email VARCHAR(255),
  insured_name VARCHAR(255),
  insured_mobile VARCHAR(255),
  insured_cert_no VARCHAR(255),
  insured_cert_type VARCHAR(255),
  insured_email VARCHAR(255),
  owner_name VARCHAR(255),
  owner_cert_no VARCHAR(255),
  owner_cert_type VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_pay_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_id INT,
  sum_amount DECIMAL(20,2),
  is_paid INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_permission (
  id INT AUTO_INCREMENT PRIMARY KEY,
  dom_id VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_policy (
  id INT AUTO_INCREMENT PRIMARY KEY,
  quotation_id INT,
  agency_id INT,
  channel VARCHAR(255),
  city_code VARCHAR(255),
  query_no VARCHAR(255),
  insu_start_date DATETIME,
  tci_start_date DATETIME,
  vci_start_date DATETIME,
  tci_premium DECIMAL(20,2),
  vci_premium DECIMAL(20,2),
  sum_travel_tax DECIMAL(20,2),
  benchmark_premium DECIMAL(20,2),
  market_premium DECIMAL(20,2),
  agency_premium DECIMAL(20,2),
  agent_premium DECIMAL(20,2),
  agency_discount DECIMAL(20,2),
  tci_agency_discount DECIMAL(20,2),
  agent_discount DECIMAL(20,2),
  tci_agent_discount DECIMAL(20,2),
  rackback_premium DECIMAL(20,2),
  net_fee_premium DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_policy_coverage (
  id INT AUTO_INCREMENT PRIMARY KEY,
  policy_id INT,
  coverage_code VARCHAR(255),
  amount DECIMAL(20,2),
  unimount DECIMAL(20,2),
  quantity INT,
  model_code INT,
  premium DECIMAL(20,2),
  benchmark_premium DECIMAL(20,2),
  discount DECIMAL(20,2),
  reason VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_quotation (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  agency_id INT,
  agent_id INT,
  channel VARCHAR(255),
  insu_com VARCHAR(255),
  license_no VARCHAR(255),
  city_code VARCHAR(255),
  unique_vehicle_code VARCHAR(255),
  query_no VARCHAR(255),
  insu_start_date DATETIME,
  tci_start_date DATETIME,
  vci_start_date DATETIME,
  tci_premium DECIMAL(20,2),
  vci_premium DECIMAL(20,2),
  sum_travel_tax DECIMAL(20,2),
  benchmark_premium DECIMAL(20,2),
  agency_premium DECIMAL(20,2),
  agent_premium DECIMAL(20,2),
  agency_discount DECIMAL(20,2),
  tci_agency_discount DECIMAL(20,2),
  agent_discount DECIMAL(20,2) DEFAULT 0,
  tci_agent_discount DECIMAL(20,2) DEFAULT 0,
  rackback_premium DECIMAL(20,2),
  net_fee_premium DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_quotation_coverage (
  id INT AUTO_INCREMENT PRIMARY KEY,
  quotation_id INT,
  coverage_code VARCHAR(255),
  amount DECIMAL(20,2),
  unimount DECIMAL(20,2),
  quantity INT,
  model_code INT,
  is_deductible_choice INT,
  premium DECIMAL(20,2),
  benchmark_premium DECIMAL(20,2),
  discount DECIMAL(20,2),
  reason VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_rakeback_rate_config (
  id INT AUTO_INCREMENT PRIMARY KEY,
  vci_rate DECIMAL(20,2),
  is_access INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_roles (
  id INT AUTO_INCREMENT PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_roles_permission (
  id INT AUTO_INCREMENT PRIMARY KEY,
  role_id INT,
  resource VARCHAR(255),
  resource_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_user (
  id INT AUTO_INCREMENT PRIMARY KEY,
  send_msg_num INT DEFAULT 0,
  username VARCHAR(255),
  password VARCHAR(255),
  nickname VARCHAR(255),
  mobile VARCHAR(255),
  openid VARCHAR(255),
  invit_code VARCHAR(255),
  status INT DEFAULT 1,
  amount_balance DECIMAL(20,2)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_user_agency (
  id INT AUTO_INCREMENT PRIMARY KEY,
  agency_id INT,
  user_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_user_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  openid VARCHAR(255),
  nickname VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_user_roles (
  id INT AUTO_INCREMENT PRIMARY KEY,
  status INT DEFAULT 1,
  user_id INT,
  role_id INT,
  agency_id INT,
  parent_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_vehicle (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  license_no VARCHAR(255),
  frame_no VARCHAR(255),
  engine_no VARCHAR(255),
  brand_name VARCHAR(255),
  enroll_date VARCHAR(255),
  owner VARCHAR(255),
  owner_cert_no VARCHAR(255),
  unique_vehicle_code VARCHAR(255),
  rbcode VARCHAR(255),
  vehicle_type_desc VARCHAR(255),
  purchase_price VARCHAR(255),
  exhaustcapacity VARCHAR(255),
  market_date VARCHAR(255),
  is_active INT,
  modify_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_vehicle_roles (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  license_no VARCHAR(255),
  quotation_id INT,
  applicant_name VARCHAR(255),
  applicant_mobile VARCHAR(255),
  applicant_cert_no VARCHAR(255),
  applicant_cert_type VARCHAR(255),
  applicant_email VARCHAR(255),
  insured_name VARCHAR(255),
  insured_mobile VARCHAR(255),
  insured_cert_no VARCHAR(255),
  insured_cert_type VARCHAR(255),
  insured_email VARCHAR(255),
  owner_name VARCHAR(255),
  owner_cert_no VARCHAR(255),
  owner_cert_type VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_withdraw_cash_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  withdraw_amount DECIMAL(20,2),
  withdraw_total_apply_num INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE atin_withdraw_cash_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  seri_num VARCHAR(255),
  type INT,
  status INT,
  user_id INT,
  withdraw_amount DECIMAL(20,2),
  create_time DATETIME,
  modify_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE game (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  score INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE n_policy (
  id INT AUTO_INCREMENT PRIMARY KEY,
  policy_no_status VARCHAR(255),
  wd_policy_no_status VARCHAR(255),
  policy_no VARCHAR(64),
  create_time DATETIME,
  start_date DATETIME,
  end_date DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE n_policy_role (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  mobile VARCHAR(255),
  cert_no VARCHAR(255),
  policy_id INT,
  role_type INT -- 1 applicant, 2 insured
) DEFAULT CHARSET=utf8mb4;

-- 险种(每次报价都要用到): 代码、名称、分类(0交强险 1基本险 2附加险 3不计免赔)
INSERT INTO atin_coverage (coverage_code, name, assortment) VALUES
  ('BZ', '交强险', 0), ('A', '车辆损失险', 1), ('B', '第三者责任险', 1), ('G1', '全车盗抢险', 1),
  ('D3', '车上人员责任险(司机)', 1), ('D4', '车上人员责任险(乘客)', 1), ('L', '车身划痕损失险', 2),
  ('F', '玻璃单独破碎险', 2), ('X1', '发动机涉水损失险', 2), ('Z', '自燃损失险', 2),
  ('Q5', '指定修理厂险', 2), ('M', '不计免赔险', 3);
