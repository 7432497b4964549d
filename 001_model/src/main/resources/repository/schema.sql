-- Portal repository (PostgreSQL): the tables and columns the repository homes' statements use.
-- Loaded by .ci/run into the database that database.properties' repository.* name; every statement can run again.

-- ===== repository: quick links, news importance, dynamic groups, self-registration =====
CREATE SCHEMA IF NOT EXISTS navbar;
CREATE TABLE IF NOT EXISTS navbar.quicklinkattributes (serviceconfigid integer, quicklinkid integer,
	attributekey varchar(255), attributevalue varchar(4000), PRIMARY KEY (serviceconfigid, quicklinkid, attributekey));

CREATE SCHEMA IF NOT EXISTS news;
CREATE TABLE IF NOT EXISTS news.importance (importanceid integer PRIMARY KEY, description varchar(255), ordernumber integer);

CREATE SCHEMA IF NOT EXISTS sigesnet;
CREATE TABLE IF NOT EXISTS sigesnet.dynamicgroup (groupid integer PRIMARY KEY, profileid integer, startdate timestamp,
	enddate timestamp, immediate char(1), credentialsupdatemessage varchar(4000));
CREATE TABLE IF NOT EXISTS sigesnet.registrationactivation (activacaoid varchar(255) PRIMARY KEY, login varchar(255),
	passwd varchar(255), groupid smallint, reaproveitamento boolean, dt_registo timestamp, cd_aluno integer,
	cd_curso integer, cd_candidato integer, cd_lectivo varchar(10), cd_funcionario integer, email varchar(255));
CREATE TABLE IF NOT EXISTS sigesnet.loginformula (groupid integer PRIMARY KEY, formula varchar(255), checkemail boolean,
	emailsiges boolean, newusers varchar(255));
CREATE TABLE IF NOT EXISTS sigesnet.registrationquestion (questionid varchar(255), groupid integer,
	questionmessageid varchar(255), priority integer, PRIMARY KEY (questionid, groupid));
