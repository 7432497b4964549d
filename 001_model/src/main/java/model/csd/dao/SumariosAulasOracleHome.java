package model.csd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;

public class SumariosAulasOracleHome extends SumariosAulasHome {
  private static SumariosAulasOracleHome instance = null;
  
  static {
  	// The single instance is created eagerly at class load, and getHome always returns it.
  	instance = new SumariosAulasOracleHome();
  }
  
  public static SumariosAulasHome getHome() {
		return instance;
	}
  
  /** Instrucoes Java Prepared Statement */

  /**
   * Inserir um sumário de aula
   */
	private final String INSERT = 
    "insert into csd.t_sumarios_aulas" +
    "(cd_sumario, hora_inicial, hora_final, numero_aula, numero_alunos, cd_tipo_aula, titulo, descricao, identificador, keyword, bibliografia, link_aula, cd_estado,nr_presencas) " +
    " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";

  /** Query's */
	private final String Q_BASE_FINDER = 
		" select cd_sumario as CdSumario, " +
    "hora_inicial as HoraInicial, " +
    "nr_presencas as NrPresencas, " +
		"hora_final as HoraFinal, " +
		" numero_alunos as NumeroAlunos, " +
		"cd_tipo_aula as CdTipoAula, " +
		"numero_aula as NumeroAula, " +
		"titulo as Titulo, " +
		"descricao as Descricao, " +
		"identificador as Identificador, " +
		"keyword as Keyword, " +
		"bibliografia as Bibliografia, " +
		"link_aula as LinkAula, " +
		"cd_estado as CdEstado, " +
		"CD_FUNC_EXT_DT_LIM as CdFuncExtendDataLim, " +
		"OBS_EXT_DT_LIM as ObservacoesExtendDataLim, " +
		"to_char(data_limite_lanc, 'dd-MM-yyyy') as DtLimiteLanc from csd.t_sumarios_aulas ";
                                                                                        

  /**
   * Query para procurar nº total de alunos inscritos na turma.
   */
  private final String Q_COUNT_NUM_ALUNOS = 
    " SELECT NR_ALU_INS NumeroAlunos FROM   cse.t_turma " +
	  " WHERE  CD_LECTIVO = ? " +
	  " AND    CD_DURACAO = ? " +
	  "AND    CD_DISCIP  = ? " +
	  " AND    CD_TURMA   = ? ";


	/**
	 * The column list and aliases are identical to Q_BASE_FINDER. All three must change together.
	 */
	private final String Q_FIND_ALL_SUMARIOS_AULAS = 
		" select cd_sumario as CdSumario, " +
    "hora_inicial as HoraInicial, " +
    "nr_presencas as NrPresencas, " +
		"hora_final as HoraFinal, " +
		" numero_alunos as NumeroAlunos, " +
		"cd_tipo_aula as CdTipoAula, " +
		"numero_aula as NumeroAula, " +
		"titulo as Titulo, " +
		"descricao as Descricao, " +
		"identificador as Identificador, " +
		"keyword as Keyword, " +
		"bibliografia as Bibliografia, " +
		"link_aula as LinkAula, " +
		"cd_estado as CdEstado, " +
		"CD_FUNC_EXT_DT_LIM as CdFuncExtendDataLim, " +
		"OBS_EXT_DT_LIM as ObservacoesExtendDataLim, " +
		"to_char(data_limite_lanc, 'dd-MM-yyyy') as DtLimiteLanc from csd.t_sumarios_aulas ";
		
	/**
	 * This uses the same column list as Q_FIND_ALL_SUMARIOS_AULAS, restricted to one cd_sumario.
	 */
	private final String Q_FIND_SUMARIOS_AULAS_BY_ID = 
		" select cd_sumario as CdSumario, " +
    "hora_inicial as HoraInicial, " +
    "nr_presencas as NrPresencas, " +
		"hora_final as HoraFinal, " +
		" numero_alunos as NumeroAlunos, " +
		"cd_tipo_aula as CdTipoAula, " +
		"numero_aula as NumeroAula, " +
		"titulo as Titulo, " +
		"descricao as Descricao, " +
		"identificador as Identificador, " +
		"keyword as Keyword, " +
		"bibliografia as Bibliografia, " +
		"link_aula as LinkAula, " +
		"cd_estado as CdEstado, " +
		"CD_FUNC_EXT_DT_LIM as CdFuncExtendDataLim, " +
		"OBS_EXT_DT_LIM as ObservacoesExtendDataLim, " +
		"to_char(data_limite_lanc, 'dd-MM-yyyy') as DtLimiteLanc from csd.t_sumarios_aulas " + 
    " where cd_sumario = ? ";		

  /**
   * Query para obter o próximo valor para um sumário.
   */
  private final String Q_NEXT_COD = " select csd.seq_sumarios_aulas.nextval from dual ";


  /**
   * Query para obtenção dos dados necessários para a prépración de um sumário
   */
  private final String Q_PREPARA_DADOS_FALTA =
    " SELECT COUNT(*)+1 NumeroAula, MIN(T.NR_ALU_INS) NumeroAlunos, MIN((SELECT MAX(CD_SUMARIO)+1 FROM CSD.T_SUMARIOS_AULAS)) CdSumario " + 
    " FROM CSH.T_DETALHE_AULA DA, CSH.T_CONFIGURACAO_HORARIO CH, CSE.T_TURMA T " +  
    " WHERE CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " + 
    " AND   CH.CD_LECTIVO = T.CD_LECTIVO " +
    " AND   DA.CD_PERIODO = T.CD_DURACAO " +
    " AND   DA.CD_DISCIP = T.CD_DISCIP " +
    " AND   DA.CD_TURMA = T.CD_TURMA " +
    " and   CH.CD_INSTITUICAO = ? " + 
    " AND   CH.CD_LECTIVO = ? " +
    " AND   DA.CD_PERIODO = ? " +
    " AND   DA.CD_TURMA = ? " +
    " AND   DA.CD_DISCIP = ? " +
    " AND   DA.CD_DOCENTE = ? " +
    " AND  ( TRUNC(DA.DT_OCUPACAO, 'DD') < TO_DATE(?, 'DD-MM-YYYY') " +
             // Inclui mesmo dia with hora inicio <= hora do sumario
    " OR  (TRUNC(DA.DT_OCUPACAO, 'DD') = TO_DATE(?, 'DD-MM-YYYY') " +
    " AND TO_DATE(CSH.P_MANU_CSH.min_to_hora(CH.HORA_INICIO), 'HH24:MI') <= TO_DATE(?, 'HH24:MI'))) " ;

  /**
   * Query para remover um sumário
   */
  private final String REMOVE_SUMARIO =
    " delete csd.t_sumarios_aulas where cd_sumario = ? ";


  /**
   * Query's para actualizar um sumário
   */
  private final String UPDATE =
    " update csd.t_sumarios_aulas " + 
    "set hora_inicial=?, hora_final=?, " +
    " numero_alunos=?, cd_tipo_aula=?, titulo=?, descricao=?, " + 
    " identificador=?, keyword=?, bibliografia=?, link_aula=?, " + 
    " cd_estado=? , data_limite_lanc = ?, nr_presencas=? where cd_sumario=?";
    
    
  private final String UPDATE_ESTADO =
    " update csd.t_sumarios_aulas " + 
    "set cd_estado=?  where cd_sumario=?";
    

  private final String UPDATE_EXT_DATA_LIM = 
    "update csd.t_sumarios_aulas set CD_FUNC_EXT_DT_LIM=?, OBS_EXT_DT_LIM=?, DATA_LIMITE_LANC=? " + 
    ", cd_estado=? where cd_sumario=?";


	/**
	 * Estende a data limite de lancamento do sumario e passa-o para o estado 4.
	 */
	public  void extenderDataLimiteSumario(Integer cdSumario, Integer cdFuncionario, Timestamp dtLimite, String observacoes)
	throws SQLException
	{
  	Connection conn = null;
  	PreparedStatement prepStat = null;
  	
  	try {
  		conn = SigesNetDataUtil.getSigesConnection();
  		int i = 1;
  		prepStat = conn.prepareStatement(UPDATE_EXT_DATA_LIM);
  		// The binding order must follow UPDATE_EXT_DATA_LIM: funcionario, observacoes, data
  		// limite, estado, then the key.
  		prepStat.setInt(i++, cdFuncionario.intValue());
  		prepStat.setString(i++, observacoes);
  		prepStat.setTimestamp(i++, dtLimite);
      // The new limit and state 4 are written in the same statement.
      prepStat.setInt(i++, 4);
  		prepStat.setInt(i++, cdSumario.intValue());
  		prepStat.execute(); 
  	} finally {
      // If getting the connection or preparing fails, the handle is still null. The resulting
      // NullPointerException is swallowed so the original SQLException propagates. The statement
      // is closed before the connection, and closing it also closes its ResultSet.
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
  	} 	  		
	} // extenderDataLimiteSumario
	
  /**
   * Obtém todos sumários de aulas existentes na base de dados.
   *
   * @return <code>ArrayList</code> de <code>SumariosAulasData</code> com os dados dos sumários.
   */
  public ArrayList<SumariosAulasData> findAllSumariosAula()
	throws SQLException
  {
    ArrayList<SumariosAulasData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try{
    	conn = SigesNetDataUtil.getSigesConnection();

     	prepStat = conn.prepareStatement(Q_FIND_ALL_SUMARIOS_AULAS);
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {	
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    }
    return res;
  } // findAllSumariosAula()

     
	public SumariosAulasData findSumariosAulaById(Integer codSumAula)
	throws SQLException
	{
		SumariosAulasData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
	
		try {
			conn = SigesNetDataUtil.getSigesConnection();			
			String query = Q_FIND_SUMARIOS_AULAS_BY_ID; 
			
			prepStat = conn.prepareStatement(query);
			
			prepStat.setInt(1, codSumAula.intValue());
		
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is mapped. If no sumário has that code, the result is null.
			if (resSet.next()) {								
				res = (SumariosAulasData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try { prepStat.close(); } catch (Throwable e) {}
			try { conn.close(); } catch (Throwable e) {}
		} 
				        
		return res;
	} // findSumariosAulasById(Integer)
  
  /**
   * Retorna o número total de alunos inscritos (activos) da turma definida pelos parâmetros.
   * @param anoLect Ano Lectivo.
   * @param periodo Código da Época Lectiva.
   * @param cdDiscip Código da Disciplina.
   * @param cdTurma Código da Turma.
   * @return número total de alunos inscritos (activos).
   *
   * @throws SQLException em caso de não se conseguir executar a operação na base de dados
   * ou de a turma não ser encontrada.
   */
   // TODO : Melhorar, utilizando PreparedStatement como cache
  public int findTotalAlunos(String anoLect, String periodo, Integer cdDiscip, String cdTurma) 
  throws SQLException 
  {
    // The -1 is never returned. A missing turma throws instead.
    int res = -1;
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try {
      // Obter ligação
      conn = SigesNetDataUtil.getSigesConnection();
     
      // Instanciação, definição e execução da instrução SQL
      prepStat = conn.prepareStatement(Q_COUNT_NUM_ALUNOS);
      prepStat.setString(1, anoLect);
      prepStat.setString(2, periodo);
      prepStat.setInt(3, cdDiscip.intValue());
      prepStat.setString(4, cdTurma);
      
      ResultSet resSet = prepStat.executeQuery();
      
      if (resSet.next()) {
        // getInt reads SQL NULL as 0, so a turma with NR_ALU_INS unset returns 0.
        res = resSet.getInt("NumeroAlunos");
      } else {
        throw new SQLException("Turma n\u00ef\u00bf\u00bdo encontrada. (CD_LECTIVO:" + anoLect + ";CD_DURACAO:"
            + periodo + ";CD_DISCIP:" + cdDiscip + ";CD_TURMA:" + cdTurma + ")"); 
      }
    } finally {
      // Retornar ligação à BD e fazer todo o cleanup necessário
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    }
    return res;
  }

    // TODO : Pode melhorar - Com SIGESSequence ?
  /**
   * Obtém o próximo código de sumário possivel
   */
  public Integer getNextSumarioCod() 
  throws SQLException {
  	Integer res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try { 
    	conn = SigesNetDataUtil.getSigesConnection();
    	prepStat = conn.prepareStatement(Q_NEXT_COD);
    	ResultSet resSet = prepStat.executeQuery();

    	if (resSet.next()) {
        // If there is no row, an SQLException with an empty message is thrown.
        res = new Integer(resSet.getInt(1));
    	} else {
      	throw new SQLException("");
    	}
    } finally {
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    }    
    return res;
  }


	// TODO : Melhorar através de PreparedStatement na cache e usando SIGESSequence ?
  public Integer insert(SumariosAulasData sumAulas)
  throws SQLException
  {
    Connection conn = null;
    PreparedStatement prepStat = null;
    Integer cdSumario = null;
    
    try {
      // Obter uma ligação à BD
      conn = SigesNetDataUtil.getSigesConnection();
            
      // Preparação da instrução SQL
      prepStat = conn.prepareStatement(INSERT);
      // Placeholder 1 (cd_sumario) is left for later. It is bound inside the synchronized block
      // once the sequence value is known, so binding starts at 2 (hora_inicial) in INSERT column
      // order.
      int i = 2;
      prepStat.setString(i++, sumAulas.getHoraInicial());
      prepStat.setString(i++, sumAulas.getHoraFinal());
      try {
      	prepStat.setInt(i++, Integer.parseInt(sumAulas.getNumeroAula(), 10));
      } catch (NumberFormatException nfe) {
      	// i++ is evaluated before parseInt throws, so the slot just claimed is i-1. For example,
      	// numero_aula takes slot 4, i is already 5, and 4 is set to NULL. A null or non-numeric
      	// string stores NULL.
      	prepStat.setNull(i-1, Types.INTEGER);
      }
      try {
      	prepStat.setInt(i++, Integer.parseInt(sumAulas.getNumeroAlunos(), 10));
      } catch (NumberFormatException nfe) {
      	prepStat.setNull(i-1, Types.INTEGER);
      }
      prepStat.setString(i++, sumAulas.getCdTipoAula());
      prepStat.setString(i++, sumAulas.getTitulo());
      prepStat.setString(i++, sumAulas.getDescricao());
      prepStat.setString(i++, sumAulas.getIdentificador());
      prepStat.setString(i++, sumAulas.getKeyword());
      prepStat.setString(i++, sumAulas.getBibliografia());
      prepStat.setString(i++, sumAulas.getLinkAula());
      // cd_estado must be numeric text. There is no NULL fallback here.
      prepStat.setInt(i++, new Integer(sumAulas.getCdEstado()).intValue());
      
      // A null or empty value stores NULL. Any other non-numeric text throws NumberFormatException
      // out of the method instead of SQLException.
      if(sumAulas.getNrPresencas() == null || sumAulas.getNrPresencas().equals(""))
        prepStat.setNull(i++, Types.INTEGER);
      else
        prepStat.setInt(i++, new Integer(sumAulas.getNrPresencas()).intValue());
      
      // The sequence fetch and the insert run under the lock of the single shared instance.
      // getNextSumarioCod uses its own connection, separate from the one the insert runs on.
      synchronized (this) {
      	cdSumario = getNextSumarioCod();
      	prepStat.setInt(1, cdSumario.intValue());
        prepStat.executeUpdate();
      }
      

    } finally {
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    } 

    return cdSumario;
  }


	/**
	 * Prepara um novo sumário preenchendo valores possiveis de inferir
	 * 
	 */
  public SumariosAulasData preparaSumario(String _anoLectivo, String _periodo, Integer _cdInstituic, 
          String _cdTurma, Long _cdDiscip, Integer _cdDocente, String _dtOcupacao, String _hrInit)
  throws SQLException {
		
  	 Connection conn = null;
  	 PreparedStatement prepStat = null;
  	 SumariosAulasData res = null;
  	 
    try {
      // Obtemos uma ligação à BD
      conn = SigesNetDataUtil.getSigesConnection();
      // The query counts earlier class slots of this teacher and turma, plus 1. Eleven earlier
      // slots give NumeroAula 12. Slots on the same day count only if they start at or before
      // _hrInit. CdSumario here is MAX(cd_sumario)+1 from the table, not the sequence used by
      // insert.
      prepStat = conn.prepareStatement(Q_PREPARA_DADOS_FALTA);
      
      prepStat.setInt(1, _cdInstituic.intValue());
      prepStat.setString(2, _anoLectivo);
      prepStat.setString(3, _periodo);
      prepStat.setString(4, _cdTurma);
      prepStat.setLong(5, _cdDiscip.longValue());
      prepStat.setInt(6, _cdDocente.intValue());
      // The date string is bound twice, for the "earlier day" test and the "same day" test. Both
      // expect dd-MM-yyyy, and _hrInit expects HH24:MI.
      prepStat.setString(7, _dtOcupacao);
      prepStat.setString(8, _dtOcupacao);
      prepStat.setString(9, _hrInit);
      
      ResultSet resSet = prepStat.executeQuery();
      
      //		buscar os numeros de sumario e de aulas leccionadas com o numero de alunos inscritos
			if (resSet.next()) {
				res = (SumariosAulasData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
    } finally {
      // Retornar ligação à BD e fazer todo o cleanup necessário 
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    }
    
    return res;
  } // preparaSumario 
  

  /**
   * Remover um sumário da base de dados
   * 
   * @param codSumario Código do sumário a remover
   */
  public void removeSumario(Integer codSumario)
  throws SQLException 
  {	
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(REMOVE_SUMARIO);
      prepStat.setInt(1, codSumario.intValue());
      // A code that matches no row deletes nothing and raises no error.
      prepStat.execute();  
    } finally {
      // Retornar ligação à BD e fazer todo o cleanup necessário 
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    } 	  	   
  }
	

		
  /**
   * Actualizar os dados do aula
   * 
   * @param sumAulas Objecto contendo os dados a ser actualizados.
   */
  public void update(SumariosAulasData sumAulas)
  throws SQLException 
  {
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try {
      // Obtemos uma ligação à BD
      conn = SigesNetDataUtil.getSigesConnection();
      
      // Preparação da instrução SQL
      prepStat = conn.prepareStatement(UPDATE);
      
      int i=1;
      prepStat.setString(i++, sumAulas.getHoraInicial());
      prepStat.setString(i++, sumAulas.getHoraFinal());
      // Unlike insert, numero_alunos has no NULL fallback. A null or non-numeric value throws
      // NumberFormatException.
      prepStat.setInt(i++, new Integer(sumAulas.getNumeroAlunos()).intValue());
      prepStat.setString(i++, sumAulas.getCdTipoAula());
      prepStat.setString(i++, sumAulas.getTitulo());
      prepStat.setString(i++, sumAulas.getDescricao());
      prepStat.setString(i++, sumAulas.getIdentificador());
      prepStat.setString(i++, sumAulas.getKeyword());
      prepStat.setString(i++, sumAulas.getBibliografia());
      prepStat.setString(i++, sumAulas.getLinkAula());
      prepStat.setInt(i++, new Integer(sumAulas.getCdEstado()).intValue());
      try {
      	// i++ runs before the conversion, so on any exception slot i-1 (data_limite_lanc) becomes
      	// NULL. The pattern dd-MM-yyyy is the same one the finder queries use in to_char, so a
      	// value read by them converts back unchanged.
      	prepStat.setTimestamp(i++, DateConverter.stringToTimestamp(sumAulas.getDtLimiteLanc(), "dd-MM-yyyy"));
      } catch (Exception e) {
      	prepStat.setNull(i-1, Types.TIMESTAMP);
      }
      	  
      if(sumAulas.getNrPresencas() == null || sumAulas.getNrPresencas().equals(""))
        prepStat.setNull(i++, Types.INTEGER);
      else
        prepStat.setInt(i++, new Integer(sumAulas.getNrPresencas()).intValue());
      
      // cd_sumario is the last placeholder, the WHERE key. It is parsed from its string form in
      // base 10.
      prepStat.setInt(i++, Integer.parseInt(sumAulas.getCdSumario(), 10));
            
      // Executar a update
      prepStat.execute();
    } finally {
      // Retornar ligação à BD e fazer todo o cleanup necessário 
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    } 
  }
  
  /**
   * Actualizar o estado do sumário
   * 
   * @param cdSumario Código do sumário.
   * @param estado Novo estado do sumário.
   */
  public void updateEstado(Integer cdSumario, Integer estado)
  throws SQLException 
  {
    Connection conn = null;
    PreparedStatement prepStat = null;
    
    try {
      // Obtemos uma ligação à BD
      conn = SigesNetDataUtil.getSigesConnection();
      
      // Preparação da instrução SQL
      prepStat = conn.prepareStatement(UPDATE_ESTADO);
      
      // The binding order follows UPDATE_ESTADO: new state first, then the key. Neither argument
      // may be null.
      prepStat.setInt(1, estado.intValue());
      prepStat.setInt(2, cdSumario.intValue());
            
      // Executar a update
      prepStat.execute();
    } finally {
      // Retornar ligação à BD e fazer todo o cleanup necessário 
      try { prepStat.close(); } catch (Throwable e) {}
      try { conn.close(); } catch (Throwable e) {}
    } 
  }

  
}
