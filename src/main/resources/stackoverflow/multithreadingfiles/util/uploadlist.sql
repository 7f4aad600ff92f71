-- The table that UploadServlet records each upload in.
CREATE TABLE IF NOT EXISTS uploadlist (
	id        INT AUTO_INCREMENT PRIMARY KEY,
	filename  VARCHAR(255) NOT NULL,
	filesize  BIGINT NOT NULL,
	noofparts INT NOT NULL
);
