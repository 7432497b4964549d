package model.cse.dao;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class AlunoOracleHome extends AlunoHome {

	@Override
	public Float getMediaFinal(Integer codCurso, Integer codPlano, Long codAluno) throws SQLException {
		Float res  = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(" " +
				"select CSE.P_CALC_MEDIAS.CALC_MEDIA_FINAL (a.cd_curso, a.cd_aluno, p.cd_arr_fin) "+
				" from cse.t_alunos a, cse.t_planos p " +
				" where p.cd_curso = ? " +
				" and p.cd_plano = ? " +
				" and a.cd_curso = p.cd_curso " +
				" and a.cd_aluno = ? " +
				" and p.cd_publico = 'S' ");

			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codPlano);
			prepStat.setLong(3, codAluno);
			ResultSet resSet =  prepStat.executeQuery();
			if (resSet.next()) {
				res = new Float(resSet.getFloat(1));
			}
		} finally {
			try { if (prepStat != null) {prepStat.close(); } } catch (Throwable e) {}
			try { if (conn != null) {conn.close(); } } catch (Throwable e) {}
		}
		return res;
	}
	
	@Override
	public boolean hasHistoricoIngressoActual(String codeLectivo, Integer codeCurso, Long codeAluno) throws SQLException {

		Connection conn = null;
		PreparedStatement prepStat = null;
		boolean result = false;

		try {

			conn = SigesNetDataUtil.getSigesConnection();
			
			StringBuilder query = new StringBuilder();
			
			query = query.append("select COUNT(*)\n")
					                .append("  from cse.t_hist_ingresso HI, CSE.T_ALUNOS A\n")
					                .append(" where actual = 'S'\n")
					                .append("   and (HI.Dt_Ingresso IS NULL OR\n")
					                .append("       (SELECT COUNT(*)\n")
					                .append("           FROM CSE.t_Tbperiodolectivo\n")
					                .append("          WHERE HI.Dt_Ingresso BETWEEN DT_INICIO AND DT_FIM\n")
					                .append("            AND CD_LECTIVO = ?) > 0)\n")
					                .append("   AND HI.ID_ALUNO = A.ID_ALUNO\n")
					                .append("   AND A.Cd_Curso = ?\n")
					                .append("   AND A.Cd_Aluno = ?");
					
			prepStat = conn.prepareStatement(query.toString());
			int pos = 1;
			
			prepStat.setString(pos++, codeLectivo);
			prepStat.setInt(pos++, codeCurso);
			prepStat.setLong(pos++, codeAluno);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				result = ((resSet.getInt(1) != 0) ? true : false);
			}

		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable ignore) {
			}
			
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable ignore) {
			}
		}

		return result;
	}

	@Override
	public String hasPendingFotografia(Integer codCurso, Long codAluno) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(
					" SELECT FOTO.FOTOGRAFIA_PENDENTE,  FOTO.ESTADO FROM SIGES.T_FOTOGRAFIAS FOTO, " +
					" SIGES.T_INDIVIDUO IND, " +
					" CSE.T_ALUNOS A " +
					" WHERE A.ID_INDIVIDUO = IND.ID_INDIVIDUO " +
					"   AND FOTO.ID = IND.ID_INDIVIDUO " +
					" AND A.CD_CURSO = ? " +
					" AND A.CD_ALUNO = ? "
					);
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);

			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				// the state is only returned when a pending photo exists
				InputStream fotoStream = resSet.getBinaryStream(1);
				if(fotoStream!=null)
					return resSet.getString(2);
			} 
			return null;
		} finally {
			try { if (prepStat != null) {prepStat.close();} } catch (Throwable e) {}
			try { if (conn != null) {conn.close();} } catch (Throwable e) {}
		}
	}



}
