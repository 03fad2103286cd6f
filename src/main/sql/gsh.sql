CREATE TABLE marxism (chapter INTEGER, type INTEGER, subject TEXT, a TEXT, b TEXT, c TEXT, d TEXT, answer TEXT);
INSERT INTO marxism VALUES (0, 1, '测试', '对', '错', NULL, NULL, '1');
