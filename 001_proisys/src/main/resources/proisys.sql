-- ProISys database (H2), read by IOManager.aufmod and written by IOManager.writeToDB.
-- Each table holds the public fields of its class in com.elmelia.proisys.db; the VZ_ tables hold
-- the default (Vorgabe) of an element, the others one row per element and period (pza).
CREATE TABLE IF NOT EXISTS PZA (pza INT, typ SMALLINT, tage SMALLINT, description VARCHAR(255), beginn TIMESTAMP, ende TIMESTAMP);
CREATE TABLE IF NOT EXISTS Unit (unit_id INT, name VARCHAR(255), storable SMALLINT);
CREATE TABLE IF NOT EXISTS Article (article_id INT, unit_id INT, articleno VARCHAR(255), name VARCHAR(255), retailprice REAL, weight REAL, archived INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS OE (oe_id INT, oeschl VARCHAR(255), bezeichnung VARCHAR(255), oetyp INT, zr_id INT);
CREATE TABLE IF NOT EXISTS Arbeitsplan (oe_id INT, article_id INT, lst_id INT, zr_id INT, masch_te DOUBLE PRECISION, mae_te DOUBLE PRECISION, fra_te DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS Partlist (superarticle INT, article_id INT, amount REAL, neposition SMALLINT);
CREATE TABLE IF NOT EXISTS PQuelle (oe_id INT, article_id INT, pza INT, minmeng DOUBLE PRECISION, quantl DOUBLE PRECISION, output DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS VZ_PQuelle (article_id INT, beginnpza INT, minmeng DOUBLE PRECISION, oe_id INT, quantl DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS EQuelle (article_id INT, pza INT, minmeng DOUBLE PRECISION, quantl DOUBLE PRECISION, output DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS VZ_EQuelle (article_id INT, beginnpza INT, minmeng DOUBLE PRECISION, quantl DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS Verkauf (amount DOUBLE PRECISION, article_id INT, extraamount DOUBLE PRECISION, pza INT, rueck DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS Lager (oe_id INT, article_id INT, pza INT, minbest DOUBLE PRECISION, maxbest DOUBLE PRECISION, reichw DOUBLE PRECISION, mreichw DOUBLE PRECISION, hreichw DOUBLE PRECISION, vorprod DOUBLE PRECISION, input DOUBLE PRECISION, output DOUBLE PRECISION, endbest DOUBLE PRECISION, anfbest DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS VZ_Lager (article_id INT, beginnpza INT, hreichw DOUBLE PRECISION, maxbest DOUBLE PRECISION, minbest DOUBLE PRECISION, mreichw DOUBLE PRECISION, oe_id INT, reichw DOUBLE PRECISION, vorprod DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS PLager (oe_id INT, article_id INT, pza INT, minbest DOUBLE PRECISION, maxbest DOUBLE PRECISION, reichw DOUBLE PRECISION, mreichw DOUBLE PRECISION, hreichw DOUBLE PRECISION, vorprod DOUBLE PRECISION, input DOUBLE PRECISION, output DOUBLE PRECISION, endbest DOUBLE PRECISION, anfbest DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS VZ_PLager (article_id INT, beginnpza INT, hreichw DOUBLE PRECISION, maxbest DOUBLE PRECISION, minbest DOUBLE PRECISION, mreichw DOUBLE PRECISION, oe_id INT, reichw DOUBLE PRECISION, vorprod DOUBLE PRECISION);
CREATE TABLE IF NOT EXISTS PRess (oe_id INT, pza INT, schicht INT, zah REAL, anzmasch SMALLINT, anzmae SMALLINT, anzfra SMALLINT);
CREATE TABLE IF NOT EXISTS VZ_PRess (anzfra SMALLINT, anzmae SMALLINT, anzmasch SMALLINT, beginnpza INT, oe_id INT, schicht INT, zah REAL);
CREATE TABLE IF NOT EXISTS Verfprod (oe_id INT, pza INT, schichtig SMALLINT, vfra REAL, vmae REAL, vmasch REAL);
CREATE TABLE IF NOT EXISTS VZ_Verfprod (beginnpza INT, oe_id INT, schichtig SMALLINT, vfra REAL, vmae REAL, vmasch REAL);

-- An element exists where it has a default or a period row: one view row per element.
CREATE OR REPLACE VIEW einkaufsartikel AS SELECT article_id, articleno FROM Article
  WHERE article_id IN (SELECT article_id FROM VZ_EQuelle UNION SELECT article_id FROM EQuelle);
CREATE OR REPLACE VIEW verkaufsartikel AS SELECT article_id, articleno FROM Article
  WHERE article_id IN (SELECT article_id FROM Verkauf);
CREATE OR REPLACE VIEW prodquellen AS SELECT a.article_id, a.articleno, q.oe_id FROM Article a
  JOIN (SELECT oe_id, article_id FROM VZ_PQuelle UNION SELECT oe_id, article_id FROM PQuelle) q ON q.article_id = a.article_id;
CREATE OR REPLACE VIEW artikellager AS SELECT a.article_id, a.articleno, l.oe_id FROM Article a
  JOIN (SELECT oe_id, article_id FROM VZ_Lager UNION SELECT oe_id, article_id FROM Lager) l ON l.article_id = a.article_id;
CREATE OR REPLACE VIEW artikelprodlager AS SELECT a.article_id, a.articleno, l.oe_id FROM Article a
  JOIN (SELECT oe_id, article_id FROM VZ_PLager UNION SELECT oe_id, article_id FROM PLager) l ON l.article_id = a.article_id;
CREATE OR REPLACE VIEW stuecklisten AS SELECT p.article_id, a.articleno AS uarticleno, p.superarticle, p.amount
  FROM Partlist p JOIN Article a ON a.article_id = p.article_id;
