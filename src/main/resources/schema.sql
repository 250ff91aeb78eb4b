CREATE TABLE IF NOT EXISTS client_routing (
  client_id VARCHAR(50) NOT NULL,
  routing_type_id VARCHAR(10) NOT NULL,
  routing_value VARCHAR(100) NOT NULL,
  PRIMARY KEY (client_id, routing_type_id)
);
CREATE TABLE IF NOT EXISTS contacts (
  unique_pin VARCHAR(50) PRIMARY KEY,
  login_name VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS interactions (
  interaction_id VARCHAR(50) PRIMARY KEY,
  conn_id VARCHAR(50),
  his_id VARCHAR(50),
  agent_unique_pin VARCHAR(50),
  call_duration VARCHAR(20),
  status VARCHAR(20),
  monitored VARCHAR(5)
);
