-- A small STAUDB planning model: a bicycle (A-FP) is assembled in MONTAGE from one frame (B-BG),
-- the frame is made in FERTIGUNG from two tubes (C-RM), the tubes are bought. Run it on the
-- program's database after the schema (see README); it replaces all planning data.
-- Period ids (PZAMODE=STAUDB): week periods year*1000 + week, month periods year*1000 + 100 +
-- month, for the 12 weeks and 6 months of kalender.conf counted from today.
DELETE FROM PZA; DELETE FROM MAT; DELETE FROM OE; DELETE FROM ARBEITSPLAN; DELETE FROM SL;
DELETE FROM PROD_QU; DELETE FROM EINK_QU; DELETE FROM VERKAUF; DELETE FROM LAGERLH; DELETE FROM LAGERPROD;
DELETE FROM RESSPROD; DELETE FROM VERFPROD; DELETE FROM BW_Prodmengen; DELETE FROM BW_Einkauf;
DELETE FROM BW_Lager; DELETE FROM BW_Auslastung;

-- OETYP: 0 purchase, 1 stock, 2 production, 3 sales
INSERT INTO OE VALUES (1, 'EINKAUF', 'Einkauf', 0, 1), (2, 'LAGER', 'Fertigwarenlager', 1, 1),
    (3, 'FERTIGUNG', 'Rahmenfertigung', 2, 1), (4, 'MONTAGE', 'Endmontage', 2, 1), (5, 'VERKAUF', 'Verkauf', 3, 1);
INSERT INTO MAT VALUES (1, 'A-FP', 'Fahrrad', 'Stk'), (2, 'B-BG', 'Rahmen', 'Stk'), (3, 'C-RM', 'Rohr', 'm');
-- bills of materials: OE, parent, component, amount per parent
INSERT INTO SL VALUES (4, 1, 2, 1), (3, 2, 3, 2);
-- work plans: OE, material, step, ZR_ID, machine, men and women hours per piece
INSERT INTO ARBEITSPLAN VALUES (4, 1, 1, 1, 0.5, 1, 0), (3, 2, 1, 1, 0.25, 0.5, 0.5);
-- defaults (PZA = 0): production and purchase sources (minimum quantity, share)
INSERT INTO PROD_QU VALUES (4, 1, 0, 0, 1, 0), (3, 2, 0, 0, 1, 0);
INSERT INTO EINK_QU VALUES (3, 0, 0, 1, 0);
-- stock limits of the bicycles in LAGER and of the tubes kept in FERTIGUNG
INSERT INTO LAGERLH VALUES (2, 1, 0, 0, -1, 0, -1, 0, 0, 0, 0, 0, 0);
INSERT INTO LAGERPROD VALUES (3, 3, 0, 0, -1, 0, 0, 0, 0, 0, 0);
-- resources (one shift of 8 hours, machines, men, women) and their availability
INSERT INTO RESSPROD VALUES (3, 0, 1, 8, 2, 3, 1, 0, 0, 0), (4, 0, 1, 8, 1, 2, 2, 0, 0, 0);
INSERT INTO VERFPROD VALUES (3, 0, 1, 1, 1, 1), (4, 0, 1, 1, 1, 1);
-- sales of bicycles: 10 a week, 40 a month
INSERT INTO VERKAUF SELECT 1, (YEAR(D) + CASE WHEN MONTH(D) = 12 AND WEEK(D) = 1 THEN 1
    WHEN MONTH(D) = 1 AND WEEK(D) >= 52 THEN -1 ELSE 0 END) * 1000 + WEEK(D), 10, 0, 0
    FROM (SELECT DATEADD(DAY, 7 * X, CURRENT_DATE) D FROM SYSTEM_RANGE(0, 11));
INSERT INTO VERKAUF SELECT 1, YEAR(D) * 1000 + 100 + MONTH(D), 40, 0, 0
    FROM (SELECT DATEADD(MONTH, X, CURRENT_DATE) D FROM SYSTEM_RANGE(0, 5));
