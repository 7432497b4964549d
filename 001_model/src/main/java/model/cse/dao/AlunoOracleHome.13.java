package model.cse.dao;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import model.SigesNetDataUtil;

/**
 * Oracle implementation of AlunoHome. These overrides update a student's
 * contacts, photograph, photograph state, information, fiscal country,
 * situation and login credentials in the database.
 */
public class AlunoOracleHome extends AlunoHome {

	// ****************************************************************
	// EXTRA Methods
	// ****************************************************************

	/**
	 * Actualiza os contactos do aluno
	 * 
	 */
	@Override
	public void updateContactos(AlunoData aluno) throws SQLException {

		Connection conn = null;

		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement(" update SIGES.T_INDIVIDUO "
							+ " \tset\tDS_MORADA = ? "
							+ " \t,EMAIL  =? "
							+ " \t,NR_TELEFONE =? "
							+ " \t,NR_TELEMOVEL =? "
							+ " \t,DS_MORADA_2 =? "
							+ " \t,NR_TELEFONE_2 =? "
							+ " \t,cd_postal =? "
							+ " \t,CD_POSTAL_2 =? "
							+ " \t,cd_subpos =? "
							+ " \t,CD_SUBPOS_2  =?"
							+ " \tWHERE ID_INDIVIDUO in"
							+ "\t \t(SELECT ID_INDIVIDUO "
							+ " \tFROM CSE.T_ALUNOS "
							+ "\tWHERE CD_CURSO = ? and  CD_ALUNO = ? ) ");

			prepStat.setString(1, aluno.getDsMorada());
			prepStat.setString(2, aluno.getDsEmail());
			prepStat.setString(3, aluno.getNrTelefone());
			prepStat.setString(4, aluno.getNrTelemovel());
			prepStat.setString(5, aluno.getDsMoradaFr());
			prepStat.setString(6, aluno.getNrTelFer());
			// Códigos postais não numéricos ficam a null
			try {
				prepStat.setInt(7, Integer.parseInt(aluno.getCdPostal()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(7, Types.INTEGER);
			}
			try {
				prepStat.setInt(8, Integer.parseInt(aluno.getCdPostFr()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(8, Types.INTEGER);
			}
			try {
				prepStat.setInt(9, Integer.parseInt(aluno.getCdSubPos()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(9, Types.INTEGER);
			}
			try {
				prepStat.setInt(10, Integer.parseInt(aluno.getCdSubPosFr()));
			} catch (NumberFormatException nfe) {
				prepStat.setNull(10, Types.INTEGER);
			}

			prepStat.setInt(11, Integer.parseInt(aluno.getCdCurso()));

			prepStat.setLong(12, Long.parseLong(aluno.getCdAluno()));

			prepStat.execute();

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}

	}

	/**
	 * Actualiza a fotografia do aluno
	 * 
	 */
	@Override
	public void updateFotografia(Integer codCurso, Long codigoAluno,
			InputStream fotografia, boolean pending) throws SQLException {

		// Permite a actualização de uma fotografia pendente

		Connection conn = null;
		PreparedStatement prepStat = null;
		boolean auto = true;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			auto = conn.getAutoCommit();
			conn.setAutoCommit(false);

			// Id individuo
			String idIndividuo = null;

			prepStat = conn
					.prepareStatement("  SELECT I.ID_INDIVIDUO FROM SIGES.T_INDIVIDUO I, CSE.T_ALUNOS A WHERE A.ID_INDIVIDUO = I.ID_INDIVIDUO AND A.CD_ALUNO = ? AND A.CD_CURSO = ? ");

			prepStat.setLong(1, codigoAluno);
			prepStat.setLong(2, codCurso);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				idIndividuo = resSet.getString(1);
			} else {
				throw new SQLException("Individuo nï¿½o encontrado");
			}

			prepStat.close();

			// Verifica se já existe uma entrada na tabela para este sujeito
			prepStat = conn
					.prepareStatement(" SELECT FOTO.FOTOGRAFIA_PENDENTE, FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, SIGES.T_INDIVIDUO IND WHERE   FOTO.ID = IND.ID_INDIVIDUO AND IND.ID_INDIVIDUO = ?");
			prepStat.setString(1, idIndividuo);

			resSet = prepStat.executeQuery();

			if (!resSet.next()) {

				prepStat.close();

				prepStat = conn
						.prepareStatement(" INSERT INTO  SIGES.T_FOTOGRAFIAS (ID, FOTOGRAFIA, FOTOGRAFIA_PENDENTE, DATA) VALUES(?,empty_blob(),empty_blob(),SYSDATE )");

				prepStat.setString(1, idIndividuo);

				prepStat.executeUpdate();

			}

			// Actualiza a data da fotografia
			if (pending) {

				prepStat.close();
				prepStat = conn
						.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS SET DATA=SYSDATE WHERE ID=?");
				prepStat.setString(1, idIndividuo);
				prepStat.executeUpdate();

			}

			// Para inserir a fotografia
			try {

				// Se a imagem não for null, atualiza
				if (fotografia != null) {

					prepStat.close();

					// Seleccion a column en la que se guardara l imagen
					String FIELD = (pending) ? "FOTOGRAFIA_PENDENTE"
							: "FOTOGRAFIA";

					// Define a query de Actualizacion con la columna
					// dinamica
					String query = "UPDATE SIGES.T_FOTOGRAFIAS SET " + FIELD
							+ " = ? WHERE ID = ?";

					prepStat = conn.prepareStatement(query);

					prepStat.setBinaryStream(1, fotografia,
							fotografia.available());
					prepStat.setString(2, idIndividuo);

					prepStat.executeUpdate();

				}

				// Fai commit
				conn.commit();

				// Coloca a fotografia como pendente de aprovacao
				updateFotografiaState(idIndividuo, "P");

			} catch (IOException e) {
				e.printStackTrace();
				throw new SQLException(e.getMessage());
			}

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
				t.printStackTrace();
			}

			try {
				if (conn != null) {
					conn.setAutoCommit(auto);
					conn.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Actualiza o estado da fotografia para um aluno
	 * 
	 */
	@Override
	public void updateFotografiaState(String idIndividuo, String estado)
			throws SQLException {

		Connection conn = null;

		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement("UPDATE SIGES.T_FOTOGRAFIAS SET ESTADO=? WHERE ID =  ?");

			if (estado == null) {
				prepStat.setNull(1, Types.VARCHAR);
			} else {
				prepStat.setString(1, estado);
			}
			prepStat.setString(2, idIndividuo);
			prepStat.executeUpdate();

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}

	}

	/**
	 * Actualiza a autorizacao de publicacao da imagem pelo proprio aluno
	 * 
	 */
	@Override
	public void updateInformacoes(AlunoData aluno) throws SQLException {
		Connection conn = null;

		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn
					.prepareStatement(" update cse.t_alunos set\tAUTORIZA_PUB =? where cd_curso = ? and   cd_aluno = ?");

			prepStat.setString(1, aluno.getCdAutoriz());
			prepStat.setInt(2, Integer.parseInt(aluno.getCdCurso()));
			prepStat.setLong(3, Long.parseLong(aluno.getCdAluno()));
			prepStat.executeUpdate();

		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}

	}

	/**
	 * Actualiza o pais fiscal do aluno
	 * 
	 */
	@Override
	public void updatePaisFiscal(Integer codCurso, Long codAluno,
			String paisFiscal) throws SQLException {
		
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn
					.prepareStatement(" UPDATE SIGES.T_INDIVIDUO "
							+ " SET CD_PAIS_FISCAL = ? "
							+ "  WHERE ID_INDIVIDUO  IN (SELECT IND.ID_INDIVIDUO "
							+ " FROM SIGES.T_INDIVIDUO IND, CSE.T_ALUNOS ALU "
							+ " WHERE IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO "
							+ " AND ALU.CD_CURSO = ? AND ALU.CD_ALUNO = ?) ");

			if (paisFiscal == null) {
				prepStat.setNull(1, java.sql.Types.INTEGER);
			} else {
				prepStat.setInt(1, new Integer(paisFiscal).intValue());
			}

			prepStat.setInt(2, codCurso.intValue());
			prepStat.setLong(3, codAluno.longValue());

			prepStat.executeUpdate();
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {

			}

			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {

			}
		}
	}

	/**
	 * Actualiza a correspondente entrada.
	 * 
	 */
	@Override
	public void updateSituacaoAluno(AlunoData aluno) throws SQLException {

		Connection conn = null;

		PreparedStatement prepStat = null;
		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn
					.prepareStatement("UPDATE CSE.T_ALUNOS SET CD_SITUA_FIN = ? WHERE CD_ALUNO = ? AND CD_CURSO = ? ");
			prepStat.setString(pos++, aluno.getCdSituacao());
			prepStat.setLong(pos++, Long.parseLong(aluno.getCdAluno()));
			prepStat.setInt(pos++, Integer.parseInt(aluno.getCdCurso()));
			prepStat.executeUpdate();
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}

	}

	/**
	 * Atualiza o Login er password para a intranet do aluno
	 * 
	 */
	@Override
	public boolean updateUsernamePass(Integer codCurso, Long codAluno,
			String username, String dsPass) throws SQLException {
		int res = 0;
		if ((username != null && username.trim().length() > 0)
				|| (dsPass != null && dsPass.trim().length() > 0)) {
			Connection conn = null;
			PreparedStatement prepStat = null;
			try {
				conn = SigesNetDataUtil.getSigesConnection();
				// Triggers installed in the table CSE.T_ALUNOS forbids the
				// update of the fields username and pass when the field protected
				// it's 'S'.
				String updateQuery = "DECLARE   SCD_CURSO CSE.T_ALUNOS.CD_CURSO%TYPE := ?;   NCD_ALUNO CSE.T_ALUNOS.CD_ALUNO%TYPE := ?;   SPROTEGIDO  VARCHAR2(1); BEGIN   SELECT PROTEGIDO   INTO SPROTEGIDO   FROM CSE.T_ALUNOS   WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;      IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'N'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      UPDATE CSE.T_ALUNOS set ";
				if (username != null && username.trim().length() > 0) {
					updateQuery += "USER_NETPA = ?,";
				}
				if (dsPass != null && dsPass.trim().length() > 0) {
					updateQuery += "USER_NETPA_PASS = ?,";
				}
				updateQuery = updateQuery.substring(0,
						updateQuery.length() - 1);
				updateQuery += "  WHERE CD_CURSO = SCD_CURSO   AND CD_ALUNO = NCD_ALUNO;    IF SPROTEGIDO = 'S' THEN     UPDATE CSE.T_ALUNOS     SET PROTEGIDO = 'S'     WHERE CD_CURSO = SCD_CURSO     AND CD_ALUNO = NCD_ALUNO;   END IF;      END; ";
				prepStat = conn.prepareStatement(updateQuery);
				int pos = 1;
				prepStat.setInt(pos++, codCurso.intValue());
				prepStat.setLong(pos++, codAluno.longValue());
				if (username != null && username.trim().length() > 0) {
					prepStat.setString(pos++, username);
				}
				if (dsPass != null && dsPass.trim().length() > 0) {
					prepStat.setString(pos++, dsPass);
				}
				res = prepStat.executeUpdate();
			} finally {
				try {
					if (prepStat != null)
						prepStat.close();
				} catch (Throwable t) {
				}

				try {
					if (conn != null)
						conn.close();
				} catch (Throwable t) {
				}
			}
		}
		return res == 1 ? true : false;
	}

}
