/*
 * Looks up institutions in an Oracle database over JDBC and returns each as its code, description
 * and abbreviation. It answers several questions: which public institutions exist, which have
 * schedule configuration, and which appear in the reference or working schedules of a course,
 * subject, teacher or class group. One shared instance is created when the class loads and is
 * handed out by getHome. Every method takes a connection from SigesNetDataUtil, picks or assembles
 * SQL from the constant fragments, binds parameters in the order their placeholders were appended,
 * and closes the statement and connection in a finally block.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.siges.model.rules.csh.config.CSHHorariosConfiguration;
import pt.digitalis.utils.common.StringUtils;
import pt.digitalis.utils.config.ConfigurationException;

public class InstituicaoOracleHome extends InstituicaoHome {
	
	/**
	 * Holds the single shared instance. This null initializer runs before the static block below
	 * because static initializers run in textual order; if the block were moved above this field,
	 * this line would reset the instance to null afterwards.
	 */
	private static InstituicaoOracleHome instance = null;
	
	/**
	 * Lists distinct public institutions that have at least one row in the schedule configuration
	 * table, joined on the institution code, with no parameters to bind.
	 */
	private final String A_FIND_ALL_INSTITUICOES_COM_HORARIO = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr "
			+ " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C WHERE I.CD_INSTITUIC = C.CD_INSTITUICAO AND I.CD_PUBLICO='S' ";
	
	/**
	 * Same shape as the query above, but it also requires a matching reference-schedule detail row
	 * linked through CAMPO_REFERENCIA.
	 */
	private final String A_FIND_ALL_INSTITUICOES_HORARIO_REFERENCIA   = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
			+ " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D "
			+ " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' ";
	
	/**
	 * Same join as the reference variant, but through the class-detail table instead of the
	 * reference-schedule detail table.
	 */
	private final String A_FIND_ALL_INSTITUICOES_HORARIO_TRABALHO   = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
			+ " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D "
			+ " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' ";

	/**
	 * Optional filter fragments for findByTurma; each begins with a space and "and" so it can be
	 * appended after the base WHERE clause, and each adds its own placeholders.
	 */
	private final String A_WHERE_CD_DURACAO                         = " and t.cd_duracao = ? ";

	private final String A_WHERE_CD_PUBLICO							= " AND i.CD_PUBLICO='S' ";
	
	private final String A_WHERE_CD_REGIME                          = " and t.cd_regime = ? ";

	/**
	 * Base WHERE clause for findByTurma: it joins institution to course and course to class and
	 * keeps public courses. Its single placeholder, the school year, is always the first parameter
	 * bound.
	 */
	private final String A_WHERE_INSTITUIC_WEBCT_BASE               =  " where i.cd_instituic = c.cd_instituic "
      + " and c.cd_curso = t.cd_curso and c.cd_publico='S' "
      + " and t.cd_lectivo = ? ";

   /**
    * Links each class to its row in CSE.T_TURMAS_TURDIS by course, year, period, subject and class
    * code. It adds one placeholder for the single-class value, so it needs the extra table from
    * FROM_INSTITUIC_WEBCT_TURMA_UNICA in the FROM list.
    */
   private final String A_WHERE_INSTITUIC_WEBCT_TURMA_UNICA        = " and ttd.cd_curso = t.cd_curso "
      + " and ttd.cd_lectivo = t.cd_lectivo "
      + " and ttd.periodo = t.cd_duracao "
      + " and ttd.turma_unica = ? "
      + " and ttd.cd_discip = t.cd_discip "
      + " and ttd.turma = t.cd_turma ";

	/**
	 * Prefix match on the class code using two placeholders that both take the class type. For
	 * example, with type "TP" and class "TP1", substr("TP1", 1, 2) = "TP" matches.
	 */
	private final String A_WHERE_TIPO_TURMA                         = " and substr(t.cd_turma, 1, LENGTH(?)) = ? ";
	/**
	 * Extra FROM entry that starts with a comma, so it must be appended right after the base FROM
	 * list and before any WHERE text.
	 */
	private final String FROM_INSTITUIC_WEBCT_TURMA_UNICA           = ", CSE.T_TURMAS_TURDIS ttd ";
	/**
	 * Counts distinct institution codes in the institution configuration table, with no
	 * public-flag filter.
	 */
	private final String Q_COUNT_WITH_HORARIOS                      = "select count( distinct ci.cd_instituicao)"
      +" from csh.t_config_instituicao  ci";
	/**
	 * All public institutions, unordered and with no parameters.
	 */
	private final String Q_FIND_ALL = " select i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr"
	  +" from siges.t_tbinstituic i"
	  +" where i.CD_PUBLICO='S' ";
	/**
	 * Public institutions that have a row in the institution configuration table, ordered by code.
	 * The ORDER BY at the end means nothing can be appended to this string.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS                     = "select distinct i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr"
      +" from csh.t_config_instituicao ci, siges.t_tbinstituic i where ci.cd_instituicao = i.cd_instituic AND i.CD_PUBLICO='S' order by i.cd_instituic";

	/**
	 * Base query for a student's reference schedule. It ends with a space after the public-flag
	 * test, so findByHorarioAluno can append further AND clauses.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_ALUNO = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' ";

   /**
    * Reference-schedule institutions for one subject; its one placeholder takes the subject code.
    */
   private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DISCIP = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND D.CD_DISCIP = ? ";

	/**
	 * Reference-schedule institutions for one teacher; its one placeholder takes the teacher code.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DOCENTE = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND D.CD_DOCENTE = ? ";

   /**
    * Takes three placeholders in order: the course code for the course subquery, the course code
    * again for the class subquery, and the single-class value. NVL makes a course with no
    * institution match the row's own institution. The subject must belong to a class of that
    * course in the detail row's school year.
    */
   private final String Q_FIND_ALL_BY_HORARIOS_REFERENCIA_TURMA_UNICA = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_HORARIO_REF D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND (I.CD_INSTITUIC) IN ( \t "
      + "SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S')"
      + " AND (D.CD_DISCIP) IN ( SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO"
      + " AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";
	/**
	 * Working-schedule base query for students. Here alias C is the institution configuration
	 * table, not the schedule configuration table, so the C.CD_LECTIVO filter added later refers
	 * to that table.
	 */
	private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_ALUNO      = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIG_INSTITUICAO C  WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND I.CD_PUBLICO='S' ";

   /**
    * Working-schedule institutions for one subject, taken through the class-detail table; its one
    * placeholder takes the subject code.
    */
   private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_DISCIP     = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND D.CD_DISCIP = ? ";

   /**
    * Working-schedule institutions for one teacher; its one placeholder takes the teacher code.
    */
   private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_DOCENTE    = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND D.CD_DOCENTE = ? ";

   /**
    * Working-schedule counterpart of the reference single-class query, with the same three
    * placeholders in the same order.
    */
   private final String Q_FIND_ALL_BY_HORARIOS_TRABALHO_TURMA_UNICA = "SELECT DISTINCT C.CD_INSTITUICAO AS CdInstituic, I.DS_INSTITUIC AS DsInstituic,I.DS_INST_ABR AS DsInstAbr"
      + " FROM SIGES.T_TBINSTITUIC I, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_DETALHE_AULA D "
      + " WHERE   I.CD_INSTITUIC = C.CD_INSTITUICAO AND C.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND I.CD_PUBLICO='S' AND (I.CD_INSTITUIC) IN ( \t "
      + "SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S')"
      + " AND (D.CD_DISCIP) IN ( SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO"
      + " AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";
	/**
	 * One public institution by code; an institution that is not public yields no row.
	 */
	private final String Q_FIND_BY_ID                               = " select i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr"
      +" from siges.t_tbinstituic i"
      +" where i.cd_instituic = ? and i.CD_PUBLICO='S' ";
	/**
	 * Oracle's rownum = 1 limits the join to its first row before DISTINCT is applied, and with no
	 * ORDER BY, which configured institution comes back is not fixed.
	 */
	private final String Q_FIND_DEFAULT_BY_HORARIOS                 = "select distinct i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr"
      +" from csh.t_config_instituicao ci, siges.t_tbinstituic i where ci.cd_instituicao = i.cd_instituic and rownum = 1 AND i.CD_PUBLICO='S' ";
	/**
	 * FROM list for findByTurma with no WHERE clause; the caller must append the WHERE fragments,
	 * and may first append the extra table.
	 */
	private final String Q_FIND_INSTITUIC_WEBCT_BASE                = "select distinct i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr "
      +" from siges.t_tbinstituic i, cse.t_cursos c, cse.t_turma t ";

	
	/**
	 * Returns the instance built in the static block, so it is non-null once the class has loaded.
	 */
	public static InstituicaoOracleHome getHome() {
		return instance;
	}
	
	static {
		instance = new InstituicaoOracleHome();
	}
	
	@Override
	public int countInstituicaoWithHorarios() throws SQLException {
	     int res = 0;
	      Connection conn = null;
	      PreparedStatement prepStat = null;
	      try {
	         conn = SigesNetDataUtil.getSigesConnection();
	         prepStat = conn.prepareStatement(Q_COUNT_WITH_HORARIOS );
	         ResultSet resSet = prepStat.executeQuery();
	         if (resSet.next())
	            res = resSet.getInt(1);
	      } finally {
	         // Each close sits in its own try so that a failure closing the statement still lets
	         // the connection close. Errors are swallowed so they never replace an exception
	         // raised by the query itself; by JDBC rules the result set is closed along with its
	         // statement.
	         try {
	            if (prepStat != null) prepStat.close();
	         } catch (Throwable t) {}
	         try {
	            if (conn != null)     conn.close();
	         } catch (Throwable t) {}
	      }
	      
	      return res;
	}

	@Override
	public ArrayList<InstituicaoData> findAll() throws SQLException {
	      ArrayList<InstituicaoData> res = null;
	      Connection conn = null;
	      PreparedStatement prepStat = null;
	      try {
	         conn = SigesNetDataUtil.getSigesConnection();
	         prepStat = conn.prepareStatement(Q_FIND_ALL);
	         ResultSet resSet = prepStat.executeQuery();
	         res = curListRowsData(resSet, DATA_OBJECT_CLASS);
	      } finally {
	         try {
	            if (prepStat != null) prepStat.close();
	         } catch (Throwable t) {}
	         try {
	            if (conn != null)     conn.close();
	         } catch (Throwable t) {}
	      }
	      
	      return res;
	}

	@Override
	public ArrayList<InstituicaoData> findAllByHorarios() throws SQLException {
	      ArrayList<InstituicaoData> res = null;
	      Connection conn = null;
	      PreparedStatement prepStat = null;
	      try {
	         conn = SigesNetDataUtil.getSigesConnection();
	         prepStat = conn.prepareStatement(Q_FIND_ALL_BY_HORARIOS);
	         ResultSet resSet = prepStat.executeQuery();
	         res = curListRowsData(resSet, DATA_OBJECT_CLASS);
	      } finally {
	         try {
	            if (prepStat != null) prepStat.close();
	         } catch (Throwable t) {}
	         try {
	            if (conn != null)     conn.close();
	         } catch (Throwable t) {}
	      }
	      
	      return res;
	}
	
	@Override
	public ArrayList<InstituicaoData> findByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException {
		ArrayList<InstituicaoData> result = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    String query = null;
	    try {
	       conn = SigesNetDataUtil.getSigesConnection();
	       
	       // "R" picks the reference-schedule query; any other value, including null, picks the
	       // working-schedule query.
	       if("R".equals(tipoHorario)){   
		       query = Q_FIND_ALL_BY_HORARIOS_REFERENCIA_ALUNO;
	       }else{
	    	   query = Q_FIND_ALL_BY_HORARIOS_TRABALHO_ALUNO;
	       }

	       // Adds the course filter with one placeholder. Through NVL, a course with no
	       // institution lets every institution pass this test.
	       if (codCurso != null)
	          query += "AND (I.CD_INSTITUIC) IN (      SELECT NVL(CUR.CD_INSTITUIC,I.CD_INSTITUIC) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S') ";

	       // The configured institution is appended as literal SQL text rather than bound, so it
	       // adds no placeholder and does not shift parameter positions.
	       if(StringUtils.isNotEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
	    	   query += " AND I.CD_INSTITUIC = " + CSHHorariosConfiguration.getInstance().getInstituicao();
	       }
	       
	       if (codeLectivo != null){
               query += " AND C.CD_LECTIVO = ?";
           }
	       
	       
	       prepStat = conn.prepareStatement(query);
        
	       // Positions advance only for filters that were appended, in the order they were
	       // appended: course first, then school year.
	       int pos = 1;
	       if (codCurso != null)
	          prepStat.setLong(pos++, codCurso.longValue());
           if (codeLectivo != null)
               prepStat.setString(pos++, codeLectivo); 

	       ResultSet resSet = prepStat.executeQuery();
	       result = curListRowsData(resSet, DATA_OBJECT_CLASS);
	    } finally {
	       try {
	          if (prepStat != null) prepStat.close();
	       } catch (Throwable t) {}
	       try {
	          if (conn != null)     conn.close();
	       } catch (Throwable t) {}
	    }
      
	    return result;
	}
	
	@Override
	public ArrayList<InstituicaoData> findByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException, ConfigurationException {
    	ArrayList<InstituicaoData> result = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            String query = "";
            
            if("R".equals(tipoHorario)){
                query = Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DISCIP;
            }else{
                query = Q_FIND_ALL_BY_HORARIOS_TRABALHO_DISCIP;
            }
            // The configured institution filter adds no placeholder, so the subject code always
            // stays at position 1.
            if(StringUtils.isNotEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
                query += " AND I.CD_INSTITUIC = " + CSHHorariosConfiguration.getInstance().getInstituicao();
            }
            
            prepStat = conn.prepareStatement(query );
            prepStat.setLong(1, codDiscip);

            ResultSet resSet = prepStat.executeQuery();
            result = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable t) {}
            try {
                if (conn != null)     conn.close();
            } catch (Throwable t) {}
        }
        
        return result;
	}
	
	@Override
	public ArrayList<InstituicaoData> findByHorarioDocente(Integer codDocente, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException {
    	ArrayList<InstituicaoData> result = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            String query = "";
            if("R".equals(tipoHorario)) {
                query = Q_FIND_ALL_BY_HORARIOS_REFERENCIA_DOCENTE;
            }
            else {
                query = Q_FIND_ALL_BY_HORARIOS_TRABALHO_DOCENTE;
                
            }
            if(StringUtils.isNotEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
                query += " AND I.CD_INSTITUIC = " + CSHHorariosConfiguration.getInstance().getInstituicao();
            }
            // For the working-schedule variant alias C is the schedule configuration table, and
            // for the reference variant it is the same table, so the filter applies to its
            // school-year column in both cases.
            if (codeLectivo != null){
                query += " AND C.CD_LECTIVO = ? ";
            }
            prepStat = conn.prepareStatement(query);
            int pos = 1;
            prepStat.setLong(pos++, codDocente.longValue());
            if (codeLectivo != null){
                prepStat.setString(pos++, codeLectivo); 
            }
            
            ResultSet resSet = prepStat.executeQuery();
            result = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable t) {}
            try {
                if (conn != null)     conn.close();
            } catch (Throwable t) {}
        }
        
        return result;
	}
	
	@Override
	public ArrayList<InstituicaoData> findByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException, ConfigurationException {
    	ArrayList<InstituicaoData> result = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            String query = "";
            if("R".equals(tipoHorario)) {
                query = Q_FIND_ALL_BY_HORARIOS_REFERENCIA_TURMA_UNICA;
            }
            else {
                query = Q_FIND_ALL_BY_HORARIOS_TRABALHO_TURMA_UNICA;
                
            }
            if(StringUtils.isNotEmpty(CSHHorariosConfiguration.getInstance().getInstituicao())){
                query += " AND I.CD_INSTITUIC = " + CSHHorariosConfiguration.getInstance().getInstituicao();
            }
            prepStat = conn.prepareStatement(query);

            prepStat.setLong(1, codCurso.longValue());
            prepStat.setLong(2, codCurso.longValue());
            prepStat.setString(3, turmaUnica);
            ResultSet resSet = prepStat.executeQuery();
            result = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) prepStat.close();
            } catch (Throwable t) {}
            try {
                if (conn != null)     conn.close();
            } catch (Throwable t) {}
        }
        
        return result;
	}
	
	@Override
	public ArrayList<InstituicaoData> findByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException {
	      ArrayList<InstituicaoData> result = null;
	      Connection conn = null;
	      PreparedStatement prepStat = null;
	      try {
	         conn = SigesNetDataUtil.getSigesConnection();
	         StringBuffer query = new StringBuffer(Q_FIND_INSTITUIC_WEBCT_BASE);
          
	         // The extra table must come before the base WHERE text, because
	         // FROM_INSTITUIC_WEBCT_TURMA_UNICA continues the FROM list, and the class-detail join
	         // must come after it.
	         if (turmaUnica != null) {
	            query.append(FROM_INSTITUIC_WEBCT_TURMA_UNICA);
	            query.append(A_WHERE_INSTITUIC_WEBCT_BASE);
	            query.append(A_WHERE_INSTITUIC_WEBCT_TURMA_UNICA);
	         } else
	            query.append(A_WHERE_INSTITUIC_WEBCT_BASE);
          
	         if (tipoTurma != null) query.append(A_WHERE_TIPO_TURMA);
	         if (cdDuracao != null) query.append(A_WHERE_CD_DURACAO);
	         if (cdRegime != null) query.append(A_WHERE_CD_REGIME);
	         // The public-flag test on the institution is appended last and has no placeholder, so
	         // it does not affect the binding order.
	         query.append(A_WHERE_CD_PUBLICO);
	         prepStat = conn.prepareStatement(query.toString());
          
	         int i = 1;
	         // The school year is bound first because its placeholder sits in the base WHERE
	         // clause, ahead of every optional fragment.
	         prepStat.setString(i++, cdLectivo);
	         if (turmaUnica != null) prepStat.setString(i++, turmaUnica);
	         // The class type is bound twice: once for the LENGTH(?) prefix length and once for
	         // the value it is compared with.
	         if (tipoTurma != null) {
	            prepStat.setString(i++, tipoTurma);
	            prepStat.setString(i++, tipoTurma);
	         }
	         if (cdDuracao != null) prepStat.setString(i++, cdDuracao);
	         if (cdRegime != null) prepStat.setString(i++, cdRegime);
	         ResultSet resSet = prepStat.executeQuery();
	         result = curListRowsData(resSet, DATA_OBJECT_CLASS);
	      } finally {
	         try {
	            if (prepStat != null) prepStat.close();
	         } catch (Throwable t) {}
	         try {
	            if (conn != null)     conn.close();
	         } catch (Throwable t) {}
	      }
	      
	      return result;
		
	}

	@Override
	public InstituicaoData findDefaultInstituicaoByHorarios() throws SQLException {
		InstituicaoData res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    try {
	       conn = SigesNetDataUtil.getSigesConnection();
	       prepStat = conn.prepareStatement(Q_FIND_DEFAULT_BY_HORARIOS );
	       ResultSet resSet = prepStat.executeQuery();
	       if (resSet.next())
	          res = (InstituicaoData)curRowData(resSet, DATA_OBJECT_CLASS);
	    } finally {
	       try {
	          if (prepStat != null) prepStat.close();
	       } catch (Throwable t) {}
	       try {
	          if (conn != null)     conn.close();
	       } catch (Throwable t) {}
	    }
	    
	    return res;
	}

	@Override
	public InstituicaoData findInstituicaoById(Integer codInstituic) throws SQLException {
		InstituicaoData res = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    try {
	       conn = SigesNetDataUtil.getSigesConnection();
	       prepStat = conn.prepareStatement(Q_FIND_BY_ID);
	       prepStat.setInt(1, codInstituic);
	       ResultSet resSet = prepStat.executeQuery();
	       if (resSet.next())
	          res = (InstituicaoData)curRowData(resSet, DATA_OBJECT_CLASS);
	    } finally {
	       try {
	          if (prepStat != null) prepStat.close();
	       } catch (Throwable t) {}
	       try {
	          if (conn != null)     conn.close();
	       } catch (Throwable t) {}
	    }
	    
	    return res;
	}

	@Override
	public ArrayList<InstituicaoData> findInstituicoesComHorario() throws SQLException {
		ArrayList<InstituicaoData> result = null;
	    Connection conn = null;
	    PreparedStatement prepStat = null;
	    try {
	       conn = SigesNetDataUtil.getSigesConnection();
	       prepStat = conn.prepareStatement(A_FIND_ALL_INSTITUICOES_COM_HORARIO);
	       ResultSet resSet = prepStat.executeQuery();
	       result = curListRowsData(resSet, DATA_OBJECT_CLASS);
	    } finally {
	       try {
	          if (prepStat != null) prepStat.close();
	       } catch (Throwable t) {}
	       try {
	          if (conn != null)     conn.close();
	       } catch (Throwable t) {}
	    }
	    
	    return result;
	}
	  
}
