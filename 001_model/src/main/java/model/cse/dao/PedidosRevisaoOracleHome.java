/*
 * Reads, counts, inserts, updates and deletes rows of WEB_CSE.T_REVISAO_NOTAS over JDBC. Every SQL
 * string is assembled once in a static block from fixed fragments and marker words. Each public
 * method takes a connection from model.SigesNetDataUtil, prepares a statement, binds values and
 * closes both in a finally block; only updatePedidoRevisao can instead work on a connection the
 * caller passes in. The list and count methods share two private builders that append one optional
 * filter for each non-null argument and then bind the values in that same order. A count is the
 * same query wrapped in SELECT COUNT(*), and a single instance, built at class load, is handed out
 * by getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import util.sql.OrderByClause;

/**
 * All SQL text lives in the static final strings below, so the methods only fill placeholders or
 * swap marker words; changing a fragment's placeholder count means changing every bind sequence
 * that uses it.
 */
public class PedidosRevisaoOracleHome extends PedidosRevisaoHome {

	// Subquerys
	private static final String Q_FIND_ALL;
	/**
	 * Q_FIND_ALL narrowed to one NR_PEDIDO within one CD_LECTIVO, bound in that order;
	 * findPedidoRevisao and the UPDATE template use the same key pair.
	 */
	private static final String Q_FIND_BY_ID;
	/**
	 * WHERE tail appended after Q_FIND_ALL, holding two OR branches that each take the docente
	 * value and each receive the same extra filters through the marker word.
	 */
	private static final String Q_FIND_PEDIDOS_BY_DOCENTE;
	/**
	 * Next free NR_PEDIDO for one CD_LECTIVO: the maximum plus one, or 1 when the year has no
	 * rows, because NVL turns the null maximum into 0.
	 */
	private static final String Q_MAX_NR_VALUES;

	// ORDER BY's
	private static final String Q_ORDERBY_DATE;
	/**
	 * Used by the docente queries, while finderPedidosRevisao always appends Q_ORDERBY_DATE.
	 */
	private static final String Q_ORDERBY_DT_APREC;

	// Bloco UPDATE
	private static final String Q_UPDATE_DTINIAPREC;
	/**
	 * These SET fragments have no placeholder because the database supplies CURRENT_DATE, so
	 * updatePedidoRevisao binds nothing for them.
	 */
	private static final String Q_UPDATE_DTREVISAO;

	// Bloco WHERE's
	private static final String Q_WHERE_NRPEDIDO;
	/**
	 * Each WHERE fragment starts and ends with a space, so finderPedidosRevisao can join them with
	 * a bare "AND" and still produce valid SQL.
	 */
	private static final String Q_WHERE_CURSO;
	private static final String Q_WHERE_DISCIPLINA;
	private static final String Q_WHERE_DOCENTE;
	/**
	 * Takes two placeholders, start then end, unlike the other filters, which take one each.
	 */
	private static final String Q_WHERE_DT_PEDIDO_BETWEEN;
	private static final String Q_WHERE_ESTADO;
	private static final String Q_WHERE_ALUNO;
	private static final String Q_WHERE_NOMEALUNO;
	private static final String Q_WHERE_NOTAREVISTA;
	private static final String Q_WHERE_PARECER;
	
	// Statements
	private static final String D_PEDIDOREVISAO;
	/**
	 * Has 16 placeholders; DT_PEDIDO is always CURRENT_DATE and DT_INI_APREC is a marker replaced
	 * with SQL text, so neither is bound.
	 */
	private static final String I_REVISAO_NOTAS;
	/**
	 * Moves rows still in one state to another when their DT_INI_APREC is earlier than a cutoff.
	 */
	private static final String U_PEDIDOSEXPIRADOS;
	private static final String U_REVISAO_NOTAS;

	// Variáveis usadas nos statements da query principal 
	private static final String FIELDS_TO_UPDATE;
	/**
	 * Marker words are used as replaceAll patterns, which are regular expressions; their values
	 * contain only letters and underscores, so they match literally.
	 */
	private static final String A_WHERE_PEDIDOS_DOCENTES_OR;
	private static final String DT_INI_APREC_VALUE;

	// Filtro por nota alterada / não alterada
	private static final String WHERE_NOTAALTERADA;
	/**
	 * Neither nota filter has a placeholder, so choosing one adds nothing to bind.
	 */
	private static final String WHERE_NAONOTAALTERADA;
	
	
	static{
		/**** INICIO DO BLOCO DE SELECT's ****/
		Q_ORDERBY_DATE = " ORDER BY rn.DT_PEDIDO ASC "; 
		Q_ORDERBY_DT_APREC =" ORDER BY rn.DT_INI_APREC ASC ";
		
		Q_WHERE_NRPEDIDO = " rn.NR_PEDIDO = ? ";
		Q_WHERE_CURSO = " rn.CD_CURSO = ? ";
		Q_WHERE_DISCIPLINA = " rn.CD_DISCIP = ? ";	
		Q_WHERE_DOCENTE = " rn.CD_DOCENTE = ? ";
		// trunc drops the time of day from DT_PEDIDO, so a row created at any hour of the end day
		// matches when dataFim is midnight of that day.
		Q_WHERE_DT_PEDIDO_BETWEEN = " trunc(rn.DT_PEDIDO) BETWEEN ? AND ? ";
		Q_WHERE_ESTADO = " rn.CD_ESTADO = ? ";
		Q_WHERE_ALUNO = " rn.CD_ALUNO = ? ";	
		// finderPedidosRevisao upper-cases the bound text and wraps it in %, so this matches every
		// student whose upper-cased individual name contains the text anywhere.
		Q_WHERE_NOMEALUNO = " rn.CD_ALUNO IN (SELECT al.cd_aluno from cse.t_alunos al, siges.t_individuo ind where al.id_individuo = ind.id_individuo and upper(ind.nome) LIKE ?) ";
		Q_WHERE_NOTAREVISTA = " rn.NR_NOTA_REV = ? ";
		Q_WHERE_PARECER = " rn.DS_PARECER = ? ";		
		
		// Besides the raw columns, each FMT alias carries the same value formatted as text by the
		// database, and the Ds and Nm aliases come from database functions or from a subquery on
		// web_cse.t_tbest_revisao. decode formats a grade of 0 with the '0.00' mask and any other
		// grade with '99.00'.
		Q_FIND_ALL = "SELECT DISTINCT " + 
				"rn.NR_PEDIDO NrPedido , " +
				"rn.CD_LECTIVO CdLectivo , " +
				"CALC.LECT_FORMATADO(rn.CD_LECTIVO) as DsLectivo, " +
				"rn.CD_DURACAO CdDuracao , " +
				"rn.CD_CURSO CdCurso , " +
				"CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(rn.CD_CURSO) as DsCurso, " +
				"rn.CD_ALUNO CdAluno , " +
				"CSE.P_MANU_CSE.DEVOLVE_NM_ALUNO(rn.CD_CURSO,rn.CD_ALUNO) as NmAluno, " +
				"rn.CD_DISCIP CdDiscip , " +	
				"CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(rn.CD_DISCIP) as DsDisciplina, " +				
				"rn.CD_GRU_AVA CdGruAva , " +
				"rn.CD_AVALIA CdAvalia , " +
				"rn.CD_DOCENTE CdDocente , " +
				"CSD.P_MANU_CSD.DEVOLVE_NM_DOCENTE(rn.CD_DOCENTE) as NmDocente, " +
				"rn.CD_ESTADO CdEstado ," +
				"(SELECT es.ds_estado from web_cse.t_tbest_revisao es where es.cd_estado = rn.cd_estado) as DsEstado , " +
				"rn.DT_PEDIDO DtPedido , " +
				"to_char(rn.DT_PEDIDO,'DD-MM-YYYY') as DtPedidoFMT , " +
				"rn.DT_INI_APREC DtIniAprec , " +
				"to_char(rn.DT_INI_APREC,'DD-MM-YYYY') as DtIniAprecFMT , " +
				"rn.NR_NOTA_ORG NrNotaOrg , " +  
				"decode(rn.NR_NOTA_ORG,0,to_char(rn.NR_NOTA_ORG,'0.00'),to_char(rn.NR_NOTA_ORG,'99.00')) as NrNotaOrgFMT , " +
				"rn.DT_NOTA_ORG DtNotaOrg , " +
				"to_char(rn.DT_NOTA_ORG,'DD-MM-YYYY') as DtNotaOrgFMT , " +
				"rn.DT_REVISAO DtRevisao , " +
				"to_char(rn.DT_REVISAO,'DD-MM-YYYY') as DtRevisaoFMT , " +
				"rn.NR_NOTA_REV NrNotaRev , " +
				"decode(rn.NR_NOTA_REV,0,to_char(rn.NR_NOTA_REV,'0.00'),to_char(rn.NR_NOTA_REV,'99.00')) as NrNotaRevFMT , " +
				"rn.DS_JUSTIFICACAO DsJustificacao , " +
				"rn.DS_PARECER DsParecer , " +
				"rn.CD_TIPO CdTipo , " +
				"rn.NR_CONTA NrConta , " +
				"rn.ITEM_CONTA ItemConta , " +
				"cse.p_manu_cse.devolve_ds_avalia_ava(rn.CD_GRU_AVA, rn.CD_AVALIA) as DsEpoca " +
				"FROM WEB_CSE.T_REVISAO_NOTAS rn";

		// Bind NR_PEDIDO first and CD_LECTIVO second.
		Q_FIND_BY_ID = Q_FIND_ALL + " WHERE rn.NR_PEDIDO = ? AND rn.CD_LECTIVO = ?";
		
		// Marcador substituído pelos filtros adicionais em Q_FIND_PEDIDOS_BY_DOCENTE
		A_WHERE_PEDIDOS_DOCENTES_OR = "where_pedidos_docente_or";
		
		// The first branch matches rows with no CD_DOCENTE whose discipline, year and duration
		// appear for the docente in CSD.T_DOC_TURMA; the second matches rows already assigned to
		// the docente. Both exclude the EM_AVALIACAO and REJEITADO states, whose values are
		// concatenated into the text rather than bound. The placeholder order is therefore
		// docente, branch filters, docente, branch filters.
		Q_FIND_PEDIDOS_BY_DOCENTE = 
				" WHERE (" +
				"rn.CD_DOCENTE IS NULL AND rn.CD_ESTADO NOT IN ("+EstadosPedidoRevisaoData.EM_AVALIACAO+", "+EstadosPedidoRevisaoData.REJEITADO+") " +
						"AND rn.CD_DISCIP IN (SELECT DISTINCT CD_DISCIP FROM CSD.T_DOC_TURMA dt "+
							"WHERE dt.CD_DOCENTE = ? " +
							"AND dt.CD_DISCIP = rn.CD_DISCIP " +
							"AND dt.CD_LECTIVO = rn.CD_LECTIVO "+
							"AND dt.CD_DURACAO = rn.CD_DURACAO) " +
					A_WHERE_PEDIDOS_DOCENTES_OR + 
				" ) " +
				"OR (rn.CD_DOCENTE = ? AND rn.CD_ESTADO NOT IN ("+EstadosPedidoRevisaoData.EM_AVALIACAO+", "+EstadosPedidoRevisaoData.REJEITADO+") " +
				A_WHERE_PEDIDOS_DOCENTES_OR + " )";

		//Criação de Novo Pedido
		Q_MAX_NR_VALUES = "SELECT NVL(MAX(NR_PEDIDO),0)+1 FROM WEB_CSE.T_REVISAO_NOTAS WHERE CD_LECTIVO = ?";	

		// Regista a data de início de apreciação
		Q_UPDATE_DTINIAPREC = " rn.DT_INI_APREC = CURRENT_DATE";
		// Regista a data de revisão
		Q_UPDATE_DTREVISAO = " rn.DT_REVISAO = CURRENT_DATE";
		
		/**** FIM DO BLOCO DE SELECT's ****/


		/**** INICIO DO BLOCO DE DELETE's ****/
		D_PEDIDOREVISAO = "DELETE FROM WEB_CSE.T_REVISAO_NOTAS " +
				"WHERE CD_LECTIVO = ? " +
				"AND CD_CURSO = ? " +
				"AND CD_ALUNO = ? " +
				"AND CD_DISCIP = ? " +
				"AND CD_DURACAO = ? " +
				"AND CD_GRU_AVA = ? " +
				"AND CD_AVALIA = ? ";
		/**** FIM DO BLOCO DE DELETE's ****/


		/**** INICIO DO BLOCO DE INSERT's ****/
		I_REVISAO_NOTAS = "INSERT INTO WEB_CSE.T_REVISAO_NOTAS (" +
				"NR_PEDIDO, " +
				"CD_LECTIVO, " +
				"CD_DURACAO, " +
				"CD_CURSO, " +
				"CD_ALUNO, " +
				"CD_DISCIP, "+
				"CD_GRU_AVA, " +
				"CD_AVALIA, " +
				"CD_ESTADO, " +
				"DT_PEDIDO, " +
				"NR_NOTA_ORG, " +
				"DT_NOTA_ORG, " +
				"DS_JUSTIFICACAO, " +
				"CD_TIPO, " +
				"NR_CONTA, " +
				"ITEM_CONTA, " +
				"CD_DOCENTE, " +
				"DT_INI_APREC" +
				") VALUES "+
		"(?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_DATE,  ?, ?, ?, ?, ?, ?, ?, DT_INI_APREC_VALUE )";
		// DT_INI_APREC_VALUE é substituído por null ou por CURRENT_DATE
		DT_INI_APREC_VALUE = "DT_INI_APREC_VALUE";
		
		/**** INICIO DO BLOCO DE UPDATES ****/
		FIELDS_TO_UPDATE = "fields_to_update";
		// The marker becomes the comma-separated SET list, and the two key placeholders stay last,
		// so they are bound after every SET value.
		U_REVISAO_NOTAS = "UPDATE WEB_CSE.T_REVISAO_NOTAS rn SET " + FIELDS_TO_UPDATE + " WHERE NR_PEDIDO = ? AND CD_LECTIVO = ?";

		// Placeholder order is new state, old state, cutoff date.
		U_PEDIDOSEXPIRADOS = "UPDATE WEB_CSE.T_REVISAO_NOTAS rn " +
				"SET   rn.CD_ESTADO = ? " +
				" WHERE rn.CD_ESTADO = ? " + 
				" AND rn.DT_INI_APREC < ?";

		WHERE_NOTAALTERADA = " rn.nr_nota_rev IS NOT NULL ";
		
		WHERE_NAONOTAALTERADA = " rn.nr_nota_rev IS NULL ";
		
		/**** FIM DO BLOCO DE UPDATES ****/

	}

	// Singleton
	private static PedidosRevisaoOracleHome instance = null;
	// Static init
	static{ instance = new PedidosRevisaoOracleHome(); }
	/**
	 * The instance is assigned in the second static block, which runs after the first, so getHome
	 * never returns null once the class has loaded.
	 */
	public static PedidosRevisaoOracleHome getHome(){ return instance; }



	// ***** //
	// Methods //
	// ***** //
	@Override
	public Long countPedidosRevisao(Integer nrPedido, Timestamp dataInicio, Timestamp dataFim, 
			Integer curso, Integer disciplina, Integer estado, 
			Date dtNota, Long aluno , String nomeAluno, Boolean notaAlterada, OrderByClause orderBy)throws SQLException 
	{
		// Passing true as the last argument makes the builder return the COUNT(*) wrapper. That
		// yields one row, so res stays null only if the result set is empty.
		Long res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			prepStat = finderPedidosRevisao(conn, nrPedido, dataInicio, dataFim, curso, disciplina, estado, 
					dtNota, aluno, nomeAluno, notaAlterada, orderBy, true );
			
			ResultSet resSet = prepStat.executeQuery();
			if( resSet.next()){
				res = resSet.getLong(1);
			}
						
		}finally{
			// Closing the statement also closes its result set under JDBC. Close errors are
			// swallowed so they cannot replace an exception thrown in the try block.
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		
		return res;
	}
	
	@Override
	public Long countPedidosRevisaoByDocente(Long docente, Integer nrPedido, Timestamp dateInit, Timestamp dateEnd, 
			Integer curso, Integer disciplina, Integer estado)throws SQLException {
		
		Long res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			// No orderBy is passed here, and count mode in this builder ignores ordering anyway.
			prepStat = finderPedidosRevisaoByDocente(
					conn, docente
					,nrPedido, dateInit, dateEnd, curso, disciplina, estado
					,null, true );
			
			ResultSet resSet = prepStat.executeQuery();
			if( resSet.next()){
				res = resSet.getLong(1);
			}
						
		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		return res;
	}


	/**
	 * Apaga o pedido de revisão de notas identificado pelos argumentos.
	 * 
	 * @throws SQLException
	 */
	@Override
	public void deletePedidoRevisao(
			String lectivo, 
			Long aluno, 
			Integer curso, 
			String duracao,
			Integer grupoAvaliacao, 
			Integer avaliacao, 
			Long disciplina) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			// Bind order follows the DELETE text, not the argument list: lectivo, curso, aluno,
			// disciplina, duracao, grupoAvaliacao, avaliacao. A null in any boxed argument throws
			// NullPointerException on unboxing before anything executes.
			prepStat =  conn.prepareStatement(D_PEDIDOREVISAO);

			prepStat.setString(1, lectivo); 
			prepStat.setInt(2, curso);
			prepStat.setLong(3, aluno);
			prepStat.setLong(4, disciplina);
			prepStat.setString(5, duracao); 
			prepStat.setInt(6, grupoAvaliacao);
			prepStat.setInt(7, avaliacao);

			// Delete.
			prepStat.executeUpdate();

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
	}

	/**
	 * A notaAlterada of true keeps only rows with NR_NOTA_REV set, false keeps only rows without
	 * it, and null applies no such filter.
	 */
	@Override
	public ArrayList<PedidosRevisaoData> findAllPedidosRevisao(Integer nrPedido,
			Timestamp dataInicio, Timestamp dataFim, Integer curso,
			Integer disciplina, Integer estado, Date dtNota , Long aluno , String nomeAluno, Boolean notaAlterada, OrderByClause orderBy) throws SQLException {
		ArrayList<PedidosRevisaoData> res = null;

		Connection conn = null;
		ResultSet resSet = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();
			
			prepStat = finderPedidosRevisao(conn, nrPedido, dataInicio, dataFim, curso, disciplina, estado, 
					dtNota, aluno, nomeAluno, notaAlterada, orderBy, false);
			
			resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		return res;
	}
	
	/**
	 * Same as the overload above with the nota filter always off (null).
	 */
	@Override
	public ArrayList<PedidosRevisaoData> findAllPedidosRevisao(Integer nrPedido,
			Timestamp dataInicio, Timestamp dataFim, Integer curso,
			Integer disciplina, Integer estado, Date dtNota , Long aluno , String nomeAluno, OrderByClause orderBy) throws SQLException {
		ArrayList<PedidosRevisaoData> res = null;

		Connection conn = null;
		ResultSet resSet = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();
			
			prepStat = finderPedidosRevisao(conn, nrPedido, dataInicio, dataFim, curso, disciplina, estado, 
					dtNota, aluno, nomeAluno, null, orderBy, false);
			
			resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		return res;
	}

	/**
	 * Returns the rows matched by either docente branch with the same optional filters, ordered by
	 * DT_INI_APREC unless orderBy rewrites the query.
	 */
	@Override
	public ArrayList<PedidosRevisaoData> findAllPedidosRevisaoByDocente(Long docente, Integer nrPedido, 
			Timestamp dateInit, Timestamp dateEnd, Integer curso, Integer disciplina,
			Integer estado, OrderByClause orderBy) throws SQLException {
		ArrayList<PedidosRevisaoData> res = null;

		Connection conn = null;
		ResultSet resSet = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();
			
			prepStat = finderPedidosRevisaoByDocente(
					conn, docente
					,nrPedido, dateInit, dateEnd, curso, disciplina, estado
					,orderBy, false );
			
			resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		return res;
	}


	/**
	 * Devolve o número do pedido para um dado ano Lectivo
	 * 
	 * Ex: Tem-se o ano lectivo 2010-2011 com 0 pedidos e cria-se o primeiro então o número é 1
	 *     Tem-se o ano lectivo 2010-2011 com 200 pedidos e cria-se o -ultimo- então o número é 201
	 * @return o próximo número de pedido
	 * 
	 * @throws SQLException
	 */
	private Integer findNextNrPedido(Connection conn, String lectivo) throws SQLException {

		Integer intRes = null;
		PreparedStatement prepStat = null;
		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement( Q_MAX_NR_VALUES );

			prepStat.setString(1, lectivo);

			ResultSet rs = prepStat.executeQuery();
			// The aggregate always returns one row, so intRes gets the next number. For a year
			// whose highest NR_PEDIDO is 41, that is 42.
			if( rs.next() ) intRes = rs.getInt(1); 
		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		} 
		return intRes;
	}

	/**
	 * Maps only the first matching row and returns null when none exists.
	 */
	@Override
	public PedidosRevisaoData findPedidoRevisao( Integer nrPedido, String lectivo ) throws SQLException {
		PedidosRevisaoData res = null;

		Connection conn = null;
		ResultSet resSet = null;
 
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, nrPedido);
			prepStat.setString(2, lectivo);
			
			resSet = prepStat.executeQuery();
			if( resSet.next() ){
				res = (PedidosRevisaoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
		return res;
	}
	
	@Override
	public PedidosRevisaoData findPedidoRevisao( String lectivo, Integer aluno,
			Integer curso, String duracao, Integer grupoAvaliacao, Integer Avaliacao, 
			Integer Disciplina, Long docente) throws SQLException {
		
		// TODO Rever metodo, pois os paramentros sao superfulos com a tabela PedidosRevisaoData
		
		PedidosRevisaoData res = null;
		return res;
	}	


	/**
	 * Returns a prepared, fully bound statement that the caller must execute and close. Example:
	 * nrPedido=5 and curso=3 give " rn.NR_PEDIDO = ? AND rn.CD_CURSO = ? ", binding 5 at index 1
	 * and 3 at index 2.
	 */
	private PreparedStatement finderPedidosRevisao(Connection conn,
			Integer nrPedido, Timestamp dataInicio, Timestamp dataFim,
			Integer curso, Integer disciplina, Integer estado, Date dtNota,
			Long aluno, String nomeAluno, Boolean notaAlterada, OrderByClause orderBy, boolean count) 
			throws SQLException 
	{

		PreparedStatement prepStat = null;
		/*
		 * Construção dinâmica da cláusula WHERE
		 */
		String whereClause = "";
		// "AND" is added only when a filter already precedes, so the first chosen filter gets no
		// leading separator.
		if( nrPedido != null ){
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_NRPEDIDO;
		}
		// The date filter is used only when both ends are given; a single end is ignored here and
		// in the binding below.
		if (dataInicio != null && dataFim != null){
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_DT_PEDIDO_BETWEEN;
		}
		if(curso != null){
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_CURSO;
		}
		if (disciplina != null){
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_DISCIPLINA;
		}
		if (estado != null){
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_ESTADO;
		}
		if (aluno != null) {
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_ALUNO;
		}
		
		/*
		 * Pesquisa por nome do aluno
		 */
		if (nomeAluno != null) {
			whereClause += ( whereClause.length() > 0 ? "AND" : "" );
			whereClause += Q_WHERE_NOMEALUNO;
		}
		/*
		 * Seleção por nota alterada / não alterada
		 */
		if (notaAlterada != null)
		{
			// These two fragments test NR_NOTA_REV for null or not null and need no bound value.
			if (notaAlterada){
				whereClause += ( whereClause.length() > 0 ? "AND" : "" );
				whereClause += WHERE_NOTAALTERADA;
			}
			else
			{
				whereClause += ( whereClause.length() > 0 ? "AND" : "" );
				whereClause += WHERE_NAONOTAALTERADA;				
			}
			
		}
		
		
		{
			
			// The fixed date ORDER BY is appended first; in count mode the whole ordered query
			// becomes a subquery. When orderBy is given, its prepareQuery receives the final text,
			// including any count wrapper.
			String query = Q_FIND_ALL + (whereClause.length() > 0 ? " WHERE " + whereClause : "") + Q_ORDERBY_DATE;
			if(count){
				// SQL Count
				query = "SELECT COUNT(*) FROM ( "+query+")"; 
			}
			
			if( orderBy != null ){
				prepStat = conn.prepareStatement( orderBy.prepareQuery(query) ); 
			}else{
				prepStat = conn.prepareStatement(query);
			}
			
			
			
			// Bind order must mirror the append order above exactly, or values land in the wrong
			// placeholders.
			int indice = 1;

			if (nrPedido != null)
				prepStat.setInt(indice++, nrPedido);
			
			if (dataInicio != null && dataFim != null){
				prepStat.setTimestamp(indice++, dataInicio);
				prepStat.setTimestamp(indice++, dataFim);
			}
			
			if (curso != null)
				prepStat.setInt(indice++, curso);
			
			if (disciplina != null)
				prepStat.setInt(indice++, disciplina);
			
			if (estado != null)
				prepStat.setInt(indice++, estado);
			
			if (aluno != null)
				prepStat.setLong(indice++, aluno);
			
			// Example: "ana" is bound as "%ANA%" to match the upper(ind.nome) LIKE test.
			if (nomeAluno != null)
				prepStat.setString(indice++, "%"+nomeAluno.toUpperCase()+"%");
		}
		
		return prepStat;
	}
	
	
	
	
	/**
	 * Every filter starts with "AND" because it is inserted after the existing conditions of each
	 * branch. replaceAll fills both marker occurrences, so each filter appears twice.
	 */
	private PreparedStatement finderPedidosRevisaoByDocente(
			Connection conn
			,Long docente, Integer nrPedido, Timestamp dateInit, Timestamp dateEnd, Integer curso, Integer disciplina, Integer estado
			,OrderByClause orderBy, boolean count) 
			throws SQLException 
	{
		PreparedStatement prepStat = null;

		String whereClause = "";

		// WHERE que vai ser substituido abaixo na Query "Q_FIND_PEDIDOS_BY_DOCENTE"
		
		if (nrPedido != null)
			whereClause += "AND rn.NR_PEDIDO = ? ";
		if (dateInit != null && dateEnd != null)
			whereClause += "AND trunc(rn.DT_PEDIDO) BETWEEN ? AND ? ";
		if (curso != null)
			whereClause += "AND rn.CD_CURSO = ? ";
		if (disciplina != null)
			whereClause += "AND rn.CD_DISCIP = ? ";
		if (estado != null)
			whereClause += "AND rn.CD_ESTADO = ? ";

		// Os mesmos filtros são aplicados aos dois ramos do OR
		String query = Q_FIND_ALL + 
				Q_FIND_PEDIDOS_BY_DOCENTE.replaceAll(A_WHERE_PEDIDOS_DOCENTES_OR, whereClause) + 
				Q_ORDERBY_DT_APREC;
		
		// In count mode orderBy is skipped, so only the query's own ORDER BY remains inside the
		// subquery.
		if( count ){
			query = "SELECT COUNT(*) FROM (" + query + ")";
		}else if( orderBy != null ){
			query = orderBy.prepareQuery(query);
		}
		
		// SQL
		prepStat = conn.prepareStatement(query);
		int indice = 1;

		// docente is unboxed here, so a null docente throws NullPointerException.
		prepStat.setLong(indice++, docente);

		if (nrPedido != null)
			prepStat.setInt(indice++, nrPedido);
		if (dateInit != null && dateEnd != null){
			prepStat.setTimestamp(indice++, dateInit);
			prepStat.setTimestamp(indice++, dateEnd);
		}
		if (curso != null)
			prepStat.setInt(indice++, curso);
		if (disciplina != null)
			prepStat.setInt(indice++, disciplina);
		if (estado != null)
			prepStat.setInt(indice++, estado);

		// The second branch starts here, and the indices continue from the first. Example: with
		// only curso=7 set, index 1 is docente, 2 is 7, 3 is docente and 4 is 7.
		prepStat.setLong(indice++,docente);

		if (nrPedido != null)
			prepStat.setInt(indice++, nrPedido);
		if (dateInit != null && dateEnd != null){
			prepStat.setTimestamp(indice++, dateInit);
			prepStat.setTimestamp(indice++, dateEnd);
		}
		if (curso != null)
			prepStat.setInt(indice++, curso);
		if (disciplina != null)
			prepStat.setInt(indice++, disciplina);
		if (estado != null)
			prepStat.setInt(indice++, estado);


		return prepStat;

	}



	/**
	 * The request number comes from findNextNrPedido just before binding, in a separate query from
	 * the INSERT itself.
	 */
	@Override
	public void insertPedidoRevisao(
			String lectivo,
			Long aluno,
			Integer curso,
			String duracao,
			Integer grupoAva, 
			Integer avaliacao,
			Long disciplina,
			Float nota,
			Date dtNota, 
			String justificacao,
			Integer estado,
			Integer tipoRevisao,
			Integer nrConta,
			Integer itemConta, 
			Integer cdDocente,		
			boolean dateAprec) 					// Indica se DT_INI_APREC fica com a data corrente
			throws SQLException 
	{
		Connection conn = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();
			
			// Data de início de apreciação
			String dtValue = "null";
			// This is written into the SQL text rather than bound, so the placeholder count stays
			// 16 whichever value is chosen.
			if( dateAprec ) dtValue = "CURRENT_DATE";

			prepStat =  conn.prepareStatement( I_REVISAO_NOTAS.replaceAll(DT_INI_APREC_VALUE, dtValue) );

			prepStat.setInt( 1, findNextNrPedido(conn, lectivo) );
			prepStat.setString(2, lectivo);
			prepStat.setString(3, duracao); 
			prepStat.setInt(4, curso);
			prepStat.setLong(5, aluno);
			prepStat.setLong(6, disciplina);
			prepStat.setInt(7, grupoAva);
			prepStat.setInt(8, avaliacao);
			prepStat.setInt(9, estado);
			// Only nota, nrConta, itemConta and cdDocente accept null through setNull; a null in
			// any other boxed argument throws NullPointerException on unboxing.
			if( nota == null ) prepStat.setNull(10, Types.FLOAT);
			else prepStat.setFloat(10, nota);
			// A null dtNota throws NullPointerException here, before the insert runs.
			prepStat.setDate(11, new java.sql.Date( dtNota.getTime() ) );
			prepStat.setString(12,justificacao);
			prepStat.setInt(13, tipoRevisao);
			if( nrConta == null ) prepStat.setNull(14, Types.INTEGER);
			else  prepStat.setInt(14, nrConta);
			if( itemConta == null ) prepStat.setNull(15, Types.INTEGER);
			else prepStat.setInt(15, itemConta);
			if( cdDocente == null ) prepStat.setNull(16, Types.INTEGER);
			else prepStat.setInt( 16, cdDocente );			

			// Insert.
			prepStat.executeUpdate();

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
	}


	/**
	 * Example: oldStatus=2, newStatus=5 and a cutoff date set every row in state 2 whose
	 * DT_INI_APREC is before that date to state 5. Rows with a null DT_INI_APREC fail the
	 * comparison and are left alone.
	 */
	@Override
	public void updateExpiredRequests(Integer oldStatus, Integer newStatus, Date toDate) throws SQLException {

		Connection conn = null;
		PreparedStatement prepStat = null;

		try{
			conn = model.SigesNetDataUtil.getSigesConnection();

			prepStat =  conn.prepareStatement(U_PEDIDOSEXPIRADOS);

			prepStat.setInt(1, newStatus);
			prepStat.setInt(2, oldStatus); 

			prepStat.setDate(3, new java.sql.Date( toDate.getTime()) );

			prepStat.executeUpdate();

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( conn != null ) conn.close();}catch(Throwable e){}
		}
	}

	/**
	 * Possibilidade de atualizar um ou vários campos de um pedido.
	 * Apenas os parâmetros não nulos são atualizados (o Nr do Pedido e o Lectivo identificam o pedido).
	 * 
	 * dtInicioApreciacao: se não nulo, a data de início de apreciação passa a ser a data corrente
	 * dtRevisao: se não nulo, a data de revisão passa a ser a data corrente
	 * notaRevista: nota revista do aluno
	 * parecer: parecer sobre o pedido
	 * docente: docente associado; um valor negativo remove a associação
	 */
	@Override
	public void updatePedidoRevisao(
			Connection conn, 	
			Integer nrPedido, 
			String lectivo, 
			Integer estado,
			Date dtInicioApreciacao, 
			Date dtRevisao,
			Float notaRevista,
			String parecer,
			Long docente) throws SQLException {

		// The connection is opened here only when the caller passes none. The finally block closes
		// only a connection opened here, so a caller's connection stays open for the caller to
		// manage.
		boolean ownConn = conn == null;
		if( ownConn ){
			conn = model.SigesNetDataUtil.getSigesConnection();
		}
		PreparedStatement prepStat = null;
		StringBuffer query=new StringBuffer();

		try{

			// Each non-null argument adds one SET item, and commas are placed only between items.
			// The two date arguments act only as switches; their values are never used.
			if (estado!=null)
				query.append(query.length()>0 ?"," : "").append(" rn.CD_ESTADO = ? ");
			if (dtInicioApreciacao!=null)
				query.append(query.length()>0 ?"," : "").append(Q_UPDATE_DTINIAPREC);
			if (dtRevisao!=null)
				query.append(query.length()>0 ?"," : "").append(Q_UPDATE_DTREVISAO);
			if (notaRevista!=null)
				query.append(query.length()>0 ?"," : "").append(" rn.NR_NOTA_REV = ? ");
			if (parecer!=null)
				query.append(query.length()>0 ?"," : "").append(" rn.DS_PARECER = ? ");
			if (docente!=null)
				query.append(query.length()>0 ?"," : "").append(" rn.CD_DOCENTE = ? ");
			
			// With every optional argument null, no statement is prepared and the row is left
			// unchanged.
			if( query.length() > 0){
				
				prepStat =  conn.prepareStatement( U_REVISAO_NOTAS.replaceAll(FIELDS_TO_UPDATE, query.toString()) );
			
				// Binding skips the two date items because they have no placeholder. Example:
				// estado and dtRevisao set give " rn.CD_ESTADO = ? , rn.DT_REVISAO =
				// CURRENT_DATE", with estado at index 1, nrPedido at 2 and lectivo at 3.
				int indice = 1;
				if (estado!=null)
					prepStat.setInt(indice++, estado);
				if (notaRevista!=null)
					prepStat.setFloat(indice++, notaRevista);
				if (parecer!=null)
					prepStat.setString(indice++, parecer);
				if (docente!=null) // Valor negativo remove a associação ao docente
				{
					// Example: docente=-1 writes NULL into CD_DOCENTE, while 0 and above are
					// stored as given.
					if( docente < 0 ) prepStat.setNull(indice++, Types.BIGINT);
					else prepStat.setLong(indice++, docente);
				}
				
				// The key values go last because U_REVISAO_NOTAS puts its WHERE after the SET
				// list.
				prepStat.setInt(indice++, nrPedido);
				prepStat.setString(indice++, lectivo);
				
				prepStat.executeQuery();
			}

		}finally{
			try{if( prepStat != null) prepStat.close();}catch(Throwable e){}
			try{if( ownConn && conn != null ) conn.close();}catch(Throwable e){}
		}

	}	

}
