package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

public class AlunoOracleHome extends AlunoHome {
	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	private ArrayList<AlunoData> processQueryInscricoesAluno(Integer codCurso, String codLectivo, String codDuracao, Integer anoCurr, Integer cdDiscip, String nomeAluno, Integer cdInstituicao, OrderByClause orderBy, boolean countOnly) throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
		
			String query = " select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, a.cd_curso as CdCurso, c.nm_curso as DsCurso from cse.t_alunos a "
					+ ", cse.t_histalun h, cse.t_cursos c, siges.t_tbinstituic inst, siges.t_individuo i "
					+ " where a.cd_curso = c.cd_curso and a.cd_curso = h.cd_curso "
					+ " and a.cd_aluno = h.cd_aluno "
				    + " and c.cd_publico = 'S' "
				    + " and c.cd_instituic = inst.cd_instituic "
				    + " and a.id_individuo = i.id_individuo ";

			
			if (codCurso!=null)
				query += " and a.cd_curso = ?";
			if (codLectivo!=null && !codLectivo.equals(""))
				query += " and h.cd_lectivo = ?";
			if (codDuracao!=null && !codDuracao.equals("")) {
				query += " and (select count(*) from cse.t_hist_periodos hp where hp.cd_lectivo = h.cd_lectivo and hp.cd_curso = h.cD_curso and hp.cd_aluno = h.cd_aluno and hp.cd_duracao = ?) >= 1";
			}
			if (anoCurr!=null)
				query += " and h.cd_a_s_cur = ?";
			if (cdDiscip!=null)
				query += " and ( h.cd_lectivo, h.cd_curso, h.cd_aluno ) in ( select cd_lectivo, cd_curso, cd_aluno from cse.t_inscri where cd_lectivo = h.cd_lectivo and cd_discip = ? ) ";
			if (nomeAluno!=null && !nomeAluno.equals(""))
				query += " and " + dbUtil.ignoreAcentsQuery("I.nm_completo");
			if (cdInstituicao!=null)
				query += " and inst.cd_instituic = ?";
			
			String queryOrderBy = query;
			if (countOnly)
				queryOrderBy = "select count(*) from (" + query + ")";
			else if (orderBy!=null)
					queryOrderBy = orderBy.prepareQuery(queryOrderBy);
			
			prepStat = conn.prepareStatement(queryOrderBy);
			
			int indice = 1;
			if (codCurso!=null)
				prepStat.setInt(indice++, codCurso);
			if (codLectivo!=null && !codLectivo.equals(""))
				prepStat.setString(indice++, codLectivo);
			if (codDuracao!=null && !codDuracao.equals(""))
				prepStat.setString(indice++, codDuracao);
			if (anoCurr!=null)
				prepStat.setInt(indice++, anoCurr);
			if (cdDiscip!=null)
				prepStat.setInt(indice++, cdDiscip);
			if (nomeAluno!=null && !nomeAluno.equals(""))
				prepStat.setString(indice++, nomeAluno);
			if (cdInstituicao!=null)
				prepStat.setInt(indice, cdInstituicao);
			
			ResultSet resSet = prepStat.executeQuery();
			if (countOnly) {
				if (resSet.next()) {
					res = new ArrayList();
					res.add(new Long(resSet.getLong(1)));
				}
			} else
				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat!=null)
					prepStat.close();
			} catch (Throwable e) {} 
			try {
				if (conn!=null)
					conn.close();
			} catch (Throwable e) {} 				
		}
		
		return res;
	}

	@Override
	public ArrayList<AlunoData> searchDadosPessoais(Integer codCurso, Long codAluno, String aluno, OrderByClause _orderBy)  throws SQLException {
		ArrayList<AlunoData> res = new ArrayList<AlunoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		
		StringBuffer query = new StringBuffer(
				" select a.cd_aluno as CdAluno, I.nm_completo as NmAlunoInt, i.nm_pai as NmPai, i.nm_mae as NmMae," +
				"to_char(i.dt_nascimento,'DD-MM-YYYY') as DtNascimento ,i.sexo as CdSexo," +
				"siges.p_calc.sexo(i.sexo) as CdSexoForm," +
				"i.estado_civil as CdCivil ," +
				"i.identificacao as NrBi, to_char(i.dt_emis_id,'DD-MM-YYYY') as DtEmissaoBi," +
				"i.nr_contribuinte as NrContrib, i.nr_reparticao as CdBfiscal, a.nr_cartao as NrCartao ," +
				"i.CD_ARQ_ID as CdArqBi ," +
				"i.cd_natural as CdNatural ," +
				"HI.CD_LOCAL_PROV as CdProveni ," +
				"i.cd_naciona as CdNaciona ," +
				"a.autoriza_pub as CdAutoriz ," +
				"a.cd_curso as CdCurso ," +
				"a.protegido as CdProtegido ," +
				"A.USER_NETPA as UsernameNetPa ," +
				"A.USER_NETPA_PASS as DsPassword, a.acesso_web AcessoWeb ," +
				"i.email as DsEmail ," +
				"i.cd_pais_morada as cd_pais_morada ," +
				"i.CD_PAIS_MORADA_2 as cd_pais_morfer ," +
                "a.suspenso as CdSuspenso "+
				"from cse.t_alunos a, siges.t_individuo i, CSE.T_HIST_INGRESSO HI " +
				" where 1=1 " +
            " and a.id_individuo = i.id_individuo " +
            " and a.id_aluno = hi.id_aluno ");
		try {
			conn = SigesNetDataUtil.getSigesConnection();			
			
			if (codCurso!=null)
				query.append(" and a.cd_curso = ").append(codCurso);							
			if (codAluno != null)
				query.append(" and a.cd_aluno = ").append(codAluno);	
			if (aluno != null)
				query.append(" and upper(i.nm_completo) like(?) ");					
			
			if (_orderBy!=null)
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(query.toString()));
			else
				prepStat = conn.prepareStatement(query.toString());
				
			if (aluno != null)
				prepStat.setString(1, "%" + aluno.toUpperCase() + "%");
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat!=null)
					prepStat.close();
			} catch (Throwable e) {} 
			try {
				if (conn!=null)
					conn.close();
			} catch (Throwable e) {} 				
		}
		
		return res;
	}
}
