/*
 * Reads and updates student grade-sheet rows in LND.T_ALUNOS_PAUTAS through Oracle SQL. Reads join
 * each row with its evaluation and enrolment records, and keep it only if its epoch state and
 * status are both flagged publishable. Every method opens its own connection from SigesNetDataUtil
 * and prepares one of the static SQL strings. It binds the positional parameters in the exact
 * order their placeholders appear, then closes the statement and connection in a finally block.
 * Result rows become AlunoPautasData objects through the inherited curRowData and curListRowsData,
 * and callers reach the shared instance through getHome.
 */
package model.lnd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.lnd.AlunoPautasData;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

/**
 * Implementation of the abstract AlunoPautaHome class.
 * @see AlunoPautaHome
 * 
 */
public class AlunoPautaOracleHome extends AlunoPautaHome {

/** *************************************************************************
  *                                                                        *
  *                          SQL CODE BLOCK - WHERE CLAUSES                *
  *                                                                        *
  *  Defines this data objects specific SQL where clauses and static        *
  *  strings.                                                              *
  *                                                                        *
  ************************************************************************ */

  
  private static final String A_WHERE_ID =
    " p.cd_lectivo = ?" +
    " and p.cd_duracao = ?" +
    " and p.cd_curso = ?" +
    " and p.cd_aluno = ?" +
    " and p.cd_pauta = ?" +
    " and p.cd_discip = ?" +
    " and p.cd_avalia = ?" +
    " and p.cd_gru_ava = ? ";
  /**
   * Appended only when a non-empty minimum grade is given. Its placeholder is bound as a float
   * after the pauta placeholder, if that one is present.
   */
  private static final String A_WHERE_NOTAMINIMP = 
    " and p.nr_nota >= ?";
  /**
   * Begins with "and" because Q_FIND_BASE already ends inside a WHERE clause. It is appended only
   * when codPauta is non-null.
   */
  private static final String A_WHERE_PAUTA = 
    " and p.cd_pauta = ?";


  
/** *************************************************************************
  *                                                                        *
  *                          SQL CODE BLOCK - QUERIES                      *
  *                                                                        *
  *  Defines this data objects specific SQL SELECT and UPDATE queries.     *
  *                                                                        *
  ************************************************************************ */

  
  private static final String Q_BASE =
    " select " +
    "p.cd_pauta CodPauta," +
    "p.cd_discip CodDiscip," +
    " cse.p_manu_cse.devolve_ds_discip(p.cd_discip) DescDiscip," +
    "p.cd_lectivo CodLectivo," +
    "p.cd_avalia CodAvalia," +
    "p.cd_duracao CodDuracao," +
    "p.cd_gru_ava CodGruAva," +
    " cse.p_manu_cse.devolve_ds_avalia_ava(p.cd_gru_ava,p.cd_avalia) DescGruAva," +
    "p.cd_curso CodCurso," +
    "p.cd_aluno CodAluno," +
    "ava.nia Nia," +
    " CD_TURMA_T || DECODE(CD_TURMA_T, NULL,'',DECODE(CD_TURMA_P,NULL,DECODE(CD_TURMA_L,NULL,DECODE(CD_TURMA_TP,NULL,'' ,','),' ,'),' ,' )) || CD_TURMA_P || DECODE(CD_TURMA_P, NULL,'',DECODE(CD_TURMA_L,NULL,DECODE(CD_TURMA_TP,NULL,'' ,','  ),' ,')) || CD_TURMA_L || DECODE(CD_TURMA_L, NULL,'',DECODE(CD_TURMA_TP,NULL,'' ,',' )) || CD_TURMA_TP  as Turma," +
    "manu_lnd.lancamento_melhoria(p.cd_lectivo, " +
    "p.cd_duracao, " +
    "p.cd_discip, " +
    "p.cd_curso, " +
    "p.cd_aluno, " +
    "p.cd_gru_ava, " +
    "p.cd_avalia)" +
    " Melhoria," +
    "manu_cse.desc_tip_aluno(" +
    "p.cd_lectivo," +
    "p.cd_curso," +
    "p.cd_aluno) DescTipoAlu," +
    "siges.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(p.cd_curso,p.cd_aluno),?,'N') NmAlunoInt," +
    "p.cd_sta_epo CodStaEpo," +
    "SE.DS_STA_EPO AS DescStaEpo," +
    "p.cd_status CodStatus," +
    "ST.DS_STATUS AS DescStatus," +
    "p.nr_nota NumNota," +
    "p.dt_nota DtNota," +
    "p.cd_importar_aluno CodImportarAluno";
                
  /**
   * The first placeholder of any query built on this string is the one inside Q_BASE's select
   * list, which feeds resumir_nome. Callers must therefore bind the name-abbreviation argument
   * before any WHERE value. The inner joins to T_AVALUNO and T_INSCRI drop grade rows that have no
   * matching evaluation and enrolment rows. The SE and ST joins keep only rows whose CD_PUBLICA is
   * 'S'.
   */
  private static final String Q_FIND_BASE = Q_BASE +
    "  FROM LND.T_ALUNOS_PAUTAS P," +
          "CSE.T_AVALUNO AVA, CSE.T_INSCRI I, CSE.T_TBSTAEPO SE, CSE.T_TBSTATUS ST" +
    " WHERE AVA.CD_LECTIVO = p.CD_LECTIVO AND AVA.CD_DURACAO \t= p.CD_DURACAO" +
    " AND AVA.CD_DISCIP    = p.CD_DISCIP AND AVA.CD_CURSO   \t= p.CD_CURSO" +
    " AND AVA.CD_ALUNO   \t= p.CD_ALUNO AND AVA.CD_GRU_AVA \t= p.CD_GRU_AVA" +
    " AND AVA.CD_AVALIA  \t= p.CD_AVALIA" +
    " AND I.CD_LECTIVO   \t= p.CD_LECTIVO AND I.CD_DURACAO   \t= p.CD_DURACAO" +
    " AND I.CD_CURSO     \t= p.CD_CURSO AND I.CD_ALUNO     \t= p.CD_ALUNO" +
    " AND I.CD_DISCIP    \t= p.CD_DISCIP" +
    " AND P.CD_STA_EPO   \t= SE.CD_STA_EPO " +
    " AND SE.CD_PUBLICA   \t= 'S'" +
    " AND P.CD_STATUS     \t= ST.CD_STATUS" +
    " AND ST.CD_PUBLICA   \t= 'S'";
    
  /**
   * Has nine placeholders: first the one in the select list, then the eight key columns in
   * A_WHERE_ID order (lectivo, duracao, curso, aluno, pauta, discip, avalia, gru_ava).
   */
  private static final String Q_FIND_BY_ID = Q_FIND_BASE + " and " + A_WHERE_ID;

  /**
   * decode(?,null,cd_status,?) receives the same status twice, so a null status keeps the current
   * cd_status. The total is thirteen placeholders: nr_nota, dt_nota, status twice and cd_sta_epo,
   * then the eight key columns.
   */
  private static final String Q_UPDATE_PAUTA = "update lnd.t_alunos_pautas" +
    " p " +
    "set p.nr_nota = ?, " +
    "p.dt_nota = ?, " +
    "p.cd_status = decode(?,null,cd_status,?), " +
    "p.cd_sta_epo = ? " +
    "where  p.cd_lectivo = ?" +
    " and p.cd_duracao = ?" +
    " and p.cd_curso = ?" +
    " and p.cd_aluno = ?" +
    " and p.cd_pauta = ?" +
    " and p.cd_discip = ?" +
    " and p.cd_avalia = ?" +
    " and p.cd_gru_ava = ? ";
        

   /**
    * Sets cd_importar_aluno to 'N' on the single row named by the eight key placeholders, which
    * use the same order as the update above.
    */
   private static final String Q_UPDATE_PAUTA_ESTADO = "update lnd.t_alunos_pautas" +
    " p " +
    "set p.cd_importar_aluno = 'N' " +
    "where  p.cd_lectivo = ?" +
    " and p.cd_duracao = ?" +
    " and p.cd_curso = ?" +
    " and p.cd_aluno = ?" +
    " and p.cd_pauta = ?" +
    " and p.cd_discip = ?" +
    " and p.cd_avalia = ?" +
    " and p.cd_gru_ava = ? ";               

    /**
* The AlunoPautaHome singleton. 
*/
private static AlunoPautaOracleHome instance = null;
    
/**
* Returns the singleton instance of this home. 
* @return The instance of this home that will be used for all data access.
*/
    public static synchronized AlunoPautaOracleHome getHome() {
        // getHome is declared synchronized, so only one thread runs this check at a time and the
        // instance is created once, on the first call.
        if (instance == null) {
            synchronized (AlunoPautaOracleHome.class) {  // make thread safe for sync
                if (instance == null) {
                    synchronized (AlunoPautaOracleHome.class) {
                        instance = new AlunoPautaOracleHome();
                    }
                }
            }
        }
        return instance;
    }
    

/** *************************************************************************
  *
  *  HOME TEMPLATE METHOD BLOCKS
  *  ---------------------------

  *  Methods in this block are templates for specialization calls and should
  *  be implemented to use specific information from the related data object.
  *
  ************************************************************************ */

/**
*   Finds the data object that matches the primary key passed.
*   @return The matching data object, or null if none matches.
*   @see AlunoPautasData
*/
@Override
public AlunoPautasData findAlunoByID(String codPauta,
                                                String codLectivo,
                                                String codDuracao,
                                                String codDiscip,
						String codGruAva,
						String codAvalia,
                                                String codCurso,
                                                String codAluno,
                                                String resumirNomeAluno)
    throws SQLException {
      
    // Stays null when no row matches the key or its state or status is not publishable.
    AlunoPautasData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_FIND_BY_ID);
      prepStat = conn.prepareStatement(query.toString());
      int pos = 1;
      // The bind order follows the placeholders, not the method's parameter list. The abbreviation
      // flag fills the select-list slot, then lectivo, duracao, curso, aluno, pauta, discip,
      // avalia and gru_ava follow.
      prepStat.setString(pos++, resumirNomeAluno);
      prepStat.setString(pos++, codLectivo);
      prepStat.setString(pos++, codDuracao);
      prepStat.setString(pos++, codCurso);
      prepStat.setString(pos++, codAluno);
      prepStat.setString(pos++, codPauta);
      prepStat.setString(pos++, codDiscip);
      prepStat.setString(pos++, codAvalia);
      prepStat.setString(pos++, codGruAva);
      
      ResultSet resSet = prepStat.executeQuery();
      // Only the first row is mapped. Any further rows are left unread.
      if (resSet.next()) {  // matched the primary key, should be only one
        res = (AlunoPautasData)curRowData(resSet,DATA_OBJECT_CLASS);
      }
    }
    finally { 
      // Errors from closing are swallowed, so they cannot replace an exception from the query or
      // discard the result.
      try {
        if (prepStat!=null) {
          prepStat.close();
        }
      }
      catch ( Throwable exx ) {
      }
      try {
        if (conn != null) {
          conn.close();
        }
      }
      catch ( Throwable exx ) {
      }
    }
    return res;        
    }

    @Override
    public ArrayList<AlunoPautasData> findAlunoPauta(String codPauta, String resumirNomeAluno,
			OrderByClause orderBy) throws SQLException {
		
		// A null minimum grade means findAlunoPautaImpressao adds no grade filter.
		return findAlunoPautaImpressao(codPauta,resumirNomeAluno,null,orderBy);
	}
      
    @Override
    public ArrayList<AlunoPautasData> findAlunoPautaImpressao(String codPauta, String resumirNomeAluno,
                                              String notaMinimaImpressao, 
                                              OrderByClause orderBy) throws SQLException {

    ArrayList<AlunoPautasData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_FIND_BASE);
      
          // With a null codPauta, no pauta filter is added, and rows from every pauta that pass
          // the joins are returned.
          if (codPauta != null) {      
            query.append(A_WHERE_PAUTA);
          }
      // Null and the empty string both mean no grade filter. The same test at the bind step keeps
      // the placeholder count and the bound values aligned.
      if ((notaMinimaImpressao != null)&&(!notaMinimaImpressao.equals(""))){
        query.append(A_WHERE_NOTAMINIMP);
      }
      if (orderBy != null) {
        // The ordering rewrite runs after both filters are appended, so the rewritten text
        // contains them.
        query = new StringBuffer(orderBy.prepareQuery(query.toString()));
      }
        
      prepStat = conn.prepareStatement(query.toString());
      
      int pos = 1;
      // Always bound first, whichever filters are present, because its placeholder sits in the
      // select list ahead of the WHERE clause.
      prepStat.setString(pos++, resumirNomeAluno);   
      
      // pos has already been incremented
      if (codPauta != null) {
        prepStat.setString(pos++, codPauta);
      }
      if ((notaMinimaImpressao != null)&&(!notaMinimaImpressao.equals(""))){
        // The text is parsed as a float, so a non-numeric value throws NumberFormatException
        // before the query runs. For example, "9.5" binds 9.5 and keeps only rows with nr_nota >=
        // 9.5.
        prepStat.setFloat(pos++, Float.valueOf(notaMinimaImpressao).floatValue());
      }
            
      ResultSet resSet = prepStat.executeQuery();
      // Every remaining row is mapped into the returned list.
      res = curListRowsData(resSet,DATA_OBJECT_CLASS);
    }
    finally { 
      try {
        if (prepStat!=null) {
          prepStat.close();
        }
      }
      catch ( Throwable exx ) {
      }
      try {
        if (conn != null) {
          conn.close();
        }
      }
      catch ( Throwable exx ) {
      }
    }
    return res;        
  }  

  @Override
  public void updateAvaliacao(String codPauta, String codLectivo, String codDuracao, 
							  String codDiscip, String codGruAva, String codAvalia, 
							  String codCurso, String codAluno, String numNota, 
							  String dtNota, String codStaEpo, String codStatus)
							  throws SQLException {
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_UPDATE_PAUTA);
      
      prepStat = conn.prepareStatement(query.toString());
      
      int pos = 1;
      // set nr_nota
      if (numNota.equals("")){
        prepStat.setString(pos++,numNota);
      }
      else {
        prepStat.setFloat(pos++,Float.valueOf(numNota).floatValue());
      }
      // set dt_nota
      try {
        // dtNota is read in day-month-year form with dashes. Any exception from the conversion,
        // such as one caused by a null or malformed string, makes dt_nota SQL NULL instead of
        // aborting the update.
        prepStat.setTimestamp(pos, DateConverter.stringToTimestamp(dtNota, "dd-MM-yyyy"));
      }
      catch (Exception e) {
        prepStat.setNull(pos, Types.DATE);
      }
      // pos is advanced once here rather than inside the try, so the success path and the fallback
      // path write to the same slot.
      pos++;
      // set cd_status
      prepStat.setString(pos++, codStatus);
      // The second binding of the same status gives decode its replacement value. The first
      // binding is the one compared with null.
      prepStat.setString(pos++, codStatus);
      // set cd_sta_epo
      prepStat.setString(pos++, codStaEpo);
      
      // o where da função
      prepStat.setString(pos++, codLectivo);
      // The key values follow the order of the update's WHERE clause, which differs from the order
      // of the method's parameters.
      prepStat.setString(pos++, codDuracao);
      prepStat.setString(pos++, codCurso);
      prepStat.setString(pos++, codAluno);
      prepStat.setString(pos++, codPauta);
      prepStat.setString(pos++, codDiscip);
      prepStat.setString(pos++, codAvalia);
      prepStat.setString(pos++, codGruAva);
      
      // The affected-row count is not checked, so a key that matches no row changes nothing and
      // raises no error.
      prepStat.execute();
    } // update was made
    finally { 
      try {
        if (prepStat!=null)
          prepStat.close();
      }
      catch ( Throwable exx ) {
      }
      try {
        if (conn != null)
          conn.close();
      }
      catch ( Throwable exx ) {
      }
    }
  }     
  
  @Override
  public void updateInicializarAvaliacao(String codPauta, String codLectivo, String codDuracao, 
							  String codDiscip, String codGruAva, String codAvalia, 
							  String codCurso, String codAluno)
							  throws SQLException {
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_UPDATE_PAUTA_ESTADO);
      
      prepStat = conn.prepareStatement(query.toString());
      
      // Numbering starts at the key columns, because this statement's SET clause has no
      // placeholders.
      int pos = 1;
      
      // o where da função
      prepStat.setString(pos++, codLectivo);
      prepStat.setString(pos++, codDuracao);
      prepStat.setString(pos++, codCurso);
      prepStat.setString(pos++, codAluno);
      prepStat.setString(pos++, codPauta);
      prepStat.setString(pos++, codDiscip);
      prepStat.setString(pos++, codAvalia);
      prepStat.setString(pos++, codGruAva);
      
      // As with updateAvaliacao, a key that matches no row completes without error.
      prepStat.execute();
    } // update was made
    finally { 
      try {
        if (prepStat!=null)
          prepStat.close();
      }
      catch ( Throwable exx ) {
      }
      try {
        // Closing the connection here ends the method's whole use of it. No statement or result
        // set outlives the call.
        if (conn != null)
          conn.close();
      }
      catch ( Throwable exx ) {
      }
    }
  } 

    
    
}
