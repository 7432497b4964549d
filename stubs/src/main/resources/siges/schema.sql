-- Stand-in for the SIGES Oracle database: the tables, with the columns the back end's queries use, and the
-- package functions as H2 aliases (schema = package) onto Java methods in stubs.oracle.
-- Each area keeps its own section.

-- ===== siges: reference tables =====
CREATE SCHEMA IF NOT EXISTS SIGES;

